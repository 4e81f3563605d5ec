/*
 * Handles the pause dialog's Resume button: plays the click sound and fires a "resume" GameEvent
 * from the dialog for its listeners.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.GameEvent;
import security.boyadvanture.game.MainGame;

class ResumeClickListener extends ClickListener {
	final PauseDialog owner;

	ResumeClickListener (PauseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.sounds.playSound("click");
		this.owner.fire(new GameEvent("resume"));
	}
}
