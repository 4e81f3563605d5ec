/*
 * Handles the level-failed replay button: plays the click sound and fires the same "replay"
 * GameEvent the complete dialog uses.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.GameEvent;
import security.boyadvanture.game.MainGame;

class OwnerRetryListener extends ClickListener {
	final LevelFailedDialog owner;

	OwnerRetryListener (LevelFailedDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.sounds.playSound("click");
		this.owner.fire(new GameEvent("replay"));
	}
}
