/*
 * Handles the level-complete replay button: plays the click sound and fires a "replay" GameEvent
 * from the dialog for its listeners to act on.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.GameEvent;
import security.boyadvanture.game.MainGame;

class OwnerReplayListener extends ClickListener {
	final LevelCompleteDialog owner;

	OwnerReplayListener (LevelCompleteDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.sounds.playSound("click");
		this.owner.fire(new GameEvent("replay"));
	}
}
