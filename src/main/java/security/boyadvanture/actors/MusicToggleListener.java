/*
 * Toggles the music preference when the pause dialog's Music status label is pressed. It rewrites
 * the label as "ON" in red or "OFF" in dark, and has the dialog resume or pause the music.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.game.MainGame;

class MusicToggleListener extends ClickListener {
	final PauseDialog owner;
	private final Label statusLabel;

	MusicToggleListener (PauseDialog owner, Label statusLabel) {
		this.owner = owner;
		this.statusLabel = statusLabel;
	}

	/**
	 * Acts on touch down, without calling super, so the toggle happens on press. Returning true
	 * claims the touch.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		if (MainGame.prefs.isMusicOn()) {
			MainGame.prefs.disableMusic();
			statusLabel.setText("OFF");
			// Changes the label's style object. In the pause dialog that style belongs to this
			// label alone, so no other text changes colour.
			statusLabel.getStyle().fontColor = new Color(0x1f1d14ff);
			this.owner.updateMusic(false);
		} else {
			this.owner.updateMusic(true);
			MainGame.prefs.enableMusic();
			statusLabel.setText("ON");
			statusLabel.getStyle().fontColor = new Color(0xcb0707ff);
		}

		return true;
	}
}
