/*
 * Builds the pause panel: a stretched background, a title, Resume and Exit buttons that fire
 * "resume" and "exit" GameEvents, and Music and Sound rows. Each row's ON or OFF label starts from
 * the saved preference, in red for on and dark for off. Touching a status label runs its toggle
 * listener, which flips the preference and calls back into updateMusic or updateSound here to
 * pause or resume music, or to switch sound playback.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import security.boyadvanture.game.MainGame;

public class PauseDialog extends Group {
	public PauseDialog(float width, float height) {
		setSize(width, height);
		// The nine-patch keeps 40-pixel borders on every side, so corners do not stretch when the
		// background is sized to the dialog.
		Actor background = new Image(new NinePatch(MainGame.atlas.findRegion("pause_dialog_bg"), 40, 40, 40, 40));
		addActor(background);
		background.setSize(width, height);
		Actor title = new Image(MainGame.atlas.findRegion("paused"));
		addActor(title);
		// The title sits 95 below the top, centred horizontally.
		title.setY(getHeight() - 95);
		title.setX((getWidth() - title.getWidth()) / 2);
		Actor resumeButton;
		TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
		buttonStyle.font = MainGame.titleFont;
		buttonStyle.fontColor = new Color(0x1f1d14ff);
		resumeButton = new TextButton("Resume", buttonStyle);
		// Resume sits at the bottom-right and Exit at the bottom-left, each 28 in from the edges.
		resumeButton.setPosition(getWidth() - resumeButton.getWidth() - 28, 28);
		addActor(resumeButton);
		resumeButton.addListener(new ResumeClickListener(this));
		Actor exitButton = new TextButton("Exit", buttonStyle);
		exitButton.setPosition(28, 28);
		addActor(exitButton);
		exitButton.addListener(new ExitClickListener(this));
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = MainGame.titleFont;
		labelStyle.fontColor = new Color(0x1f1d14ff);
		Label musicLabel = new Label("Music", labelStyle);
		addActor(musicLabel);
		musicLabel.setPosition(155, 158);
		Label soundLabel = new Label("Sound", labelStyle);
		addActor(soundLabel);
		soundLabel.setPosition(155, musicLabel.getY() - 52);
		// Each status label gets its own style because the toggle listeners change fontColor on
		// that style. Sharing labelStyle would recolour the Music and Sound captions too.
		Label.LabelStyle musicStatusStyle = new Label.LabelStyle();
		musicStatusStyle.font = labelStyle.font;
		Label musicStatus;
		if (MainGame.prefs.isMusicOn()) {
			musicStatusStyle.fontColor = new Color(0xcb0707ff);
			musicStatus = new Label("ON", musicStatusStyle);
		} else {
			musicStatusStyle.fontColor = new Color(0x1f1d14ff);
			musicStatus = new Label("OFF", musicStatusStyle);
		}

		// The status labels line up at x 289 on the same rows as their captions, with Sound 52
		// below Music.
		musicStatus.setPosition(289, musicLabel.getY());
		addActor(musicStatus);
		musicStatus.addListener(new MusicToggleListener(this, musicStatus));
		Label.LabelStyle soundStatusStyle = new Label.LabelStyle();
		soundStatusStyle.font = labelStyle.font;
		Label soundStatus;
		if (MainGame.prefs.isSoundOn()) {
			soundStatusStyle.fontColor = new Color(0xcb0707ff);
			soundStatus = new Label("ON", soundStatusStyle);
		} else {
			soundStatusStyle.fontColor = new Color(0x1f1d14ff);
			soundStatus = new Label("OFF", soundStatusStyle);
		}

		soundStatus.setPosition(289, soundLabel.getY());
		addActor(soundStatus);
		soundStatus.addListener(new SoundToggleListener(this, soundStatus));
	}

	/**
	 * Pauses or resumes playback only. Saving the preference is left to the calling listener.
	 */
	final void updateMusic(boolean enabled) {
		if (enabled) {
			MainGame.sounds.resumeMusic();
		} else {
			MainGame.sounds.pauseMusic();
		}
	}

	final void updateSound(boolean enabled) {
		MainGame.sounds.setSoundEnabled(enabled);
	}
}
