/*
 * A pooled 4x4 fruit image actor with no gravity that flies off at speed 100 in a random
 * direction, then asks its level to remove it after a random 1 to 2 seconds.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class FruitBubble extends GameActor implements Poolable {
	private float timer;
	private Level screen;
	public FruitBubble(Level screen, int type) {
		this.screen = screen;
		Image image1 = new Image(MainGame.atlas.findRegion("fruit_d" +type));
		setImage(image1);
		setSize(4, 4);
		gravity = 0;
		// Calling reset here sets the first timer and velocity, the same values a pool gives it
		// again on reuse.
		reset();
	}
	@Override
	public void update(float delta){
		super.update(delta);
		// Once the timer passes zero this check fails, so removeHitEffect fires once per flight.
		if(timer > 0) {
			timer-=delta;
			if(timer<=0) {
				//flight time is over, notify the level
				screen.removeHitEffect(this);
			}
		}
	}

	@Override
	public void reset() {
		//set the flight duration
		timer = 1.0f + (float)(Math.random() * 1.0f);
		//set the speed and angle
		setVelocity(100f, (float)(Math.random() * 360));
	}

}
