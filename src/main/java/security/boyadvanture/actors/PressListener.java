/*
 * Opens the pause panel as soon as a touch lands, rather than waiting for the release a click
 * needs.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressListener extends ClickListener {
	final Level screen;

	PressListener(Level screen) {
		this.screen = screen;
	}

	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		screen.showPausePanel(true);
		// Returning true claims the touch, so the later drag and release events come to this
		// listener.
		return true;
	}
}
