/*
 * Handles the pause dialog's Exit button: plays the click sound, then fires an "exit" GameEvent
 * from the dialog so listeners on it or its ancestors receive it.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.GameEvent;
import security.boyadvanture.game.MainGame;

class ExitClickListener extends ClickListener {
	final PauseDialog owner;

	ExitClickListener (PauseDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.sounds.playSound("click");
		this.owner.fire(new GameEvent("exit"));
	}
}
