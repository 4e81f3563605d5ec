/*
 * Toggles the sound preference when the pause dialog's Sound status label is pressed. It rewrites
 * the label as "ON" in red or "OFF" in dark, and has the dialog switch sound playback.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.game.MainGame;

class SoundToggleListener extends ClickListener {
	final PauseDialog owner;
	private final Label statusLabel;

	SoundToggleListener (PauseDialog owner, Label statusLabel) {
		this.owner = owner;
		this.statusLabel = statusLabel;
	}

	/**
	 * Acts on touch down, without calling super, so the toggle happens on press. Returning true
	 * claims the touch.
	 */
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

		if (MainGame.prefs.isSoundOn()) {
			MainGame.prefs.disableSound();
			this.statusLabel.setText("OFF");
			// Changes this label's own style object, so only the Sound status text changes colour.
			this.statusLabel.getStyle().fontColor = new Color(0x1f1d14ff);
			this.owner.updateSound(false);
		} else {
			this.owner.updateSound(true);
			MainGame.prefs.enableSound();
			this.statusLabel.setText("ON");
			this.statusLabel.getStyle().fontColor = new Color(0xcb0707ff);
		}

		return true;
	}
}
