/*
 * Thrown fruit projectile belonging to a Level. Launch sends it sideways against an opposing
 * acceleration, touching down asks the level for a hit effect, and being attached to another actor
 * removes it from the level. Reset readies it for a Pool by zeroing velocity.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class Fruit extends GameActor implements Poolable {
	protected float fallSpeed;
	private Level owner;
	
	public Fruit(Level owner) {
		// Integer division: fallSpeed is 5.
		fallSpeed = 300 / 60;
		this.owner = owner;
		setRadius(240 / 60);
		setImage(new Image(MainGame.atlas.findRegion("fruit")));
		friction = 0;
		drag = 0.99f;
		bounciness = 0; 
	}
	
	public float getFallSpeed() {
		return fallSpeed;
	}
	
	@Override
	public void onAttach(GameActor parent) {
		super.onAttach(parent);
		owner.removeActor(this);
	}
	
	public void launch(boolean toRight) {
		if (toRight) {
			setVelocityX(550);
			setAccelerationX(-900);
		} else {
			setAccelerationX(900);
			setVelocityX(-550);
		}
		
		setVelocityY(140);
	}
	
	@Override
	public void onTouchDown() {
		owner.hitEffect(this, false);
	}
	
	@Override
	public void reset() {
		setVelocity(0, 0);
	}
}
