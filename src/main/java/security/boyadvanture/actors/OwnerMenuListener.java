/*
 * Handles the level-failed menu button: plays the click sound and fires a "menu" GameEvent from
 * the dialog for its listeners to act on.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.GameEvent;
import security.boyadvanture.game.MainGame;

class OwnerMenuListener extends ClickListener {
	final LevelFailedDialog owner;

	OwnerMenuListener (LevelFailedDialog owner) {
		this.owner = owner;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		MainGame.sounds.playSound("click");
		this.owner.fire(new GameEvent("menu"));
	}
}
