package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class RestartClickListener extends ClickListener {
	final Level screen;

	RestartClickListener(Level screen) {
		this.screen = screen;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// Runs after a full press and release on the actor and only opens the dialogue box.
		screen.showDialogue();
	}
}
