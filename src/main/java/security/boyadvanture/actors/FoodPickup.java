/*
 * Healing pickup worth 8. Once hide is called, it stays imageless and inactive until 180 units of
 * delta have accumulated, then shows its image again.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class FoodPickup extends GameActor {
	private float duration;
	private float elapsed;
	private Image foodImage;
	public float healAmount;
	public boolean active;
	
	public FoodPickup() {
		healAmount = 8f;
		duration = 3 * 60f;
		immovable = true;
		sensor = true;
		collisionPadding = 10f;
		foodImage = new Image(MainGame.atlas.findRegion("food"));
		active = true;
		setImage(foodImage);
		elapsed = 0;
	}
	
	public void hide() {
		active = false;
		setImage(null);
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		// Active pickups skip the countdown; elapsed only grows while hidden.
		if (active) {
			return;
		}
		
		elapsed += delta;
		if (elapsed <= duration) {
			setImage(null);
		} else {
			active = true;
			setImage(foodImage);
			elapsed = 0;
		}
	}
}
