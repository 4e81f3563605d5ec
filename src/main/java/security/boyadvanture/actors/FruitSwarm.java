/*
 * Sensor bush holding up to 20 fruit images in a Group drawn at its position. It starts with 10
 * and adds one every 20 units of delta while below capacity; collectFruit hands back the current
 * count and empties it.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class FruitSwarm extends GameActor {
	private Group group;
	private int capacity, count;
	private float timer;
	private int interval;
	
	public FruitSwarm(float radius) {
		interval = 20;
		group = new Group();
		capacity = 20;
		immovable = true;
		sensor = true;
		collisionPadding = 10f;
		setRadius(radius);
		count = capacity / 2;
		
		for (int i = 0; i < count; i ++) {
			spawnFruit();
		}
	}
	
	private void spawnFruit() {
		Image fruit = new Image(MainGame.atlas.findRegion("fruit"));
		group.addActor(fruit);
		
		// Distance and angle are drawn uniformly, so fruit cluster toward the center rather than
		// spreading evenly over the disc.
		float dist = (float) (Math.random() * radius);
		float rad = (float) (6.28 * Math.random());
		
		fruit.setX((float) (dist * Math.cos(rad)));
		fruit.setY((float) (dist * Math.sin(rad)));
	}
	
	private void clearFruit() {
		group.clearChildren();
		count = 0;
	}
	
	public int collectFruit() {
		int result = count;
		clearFruit();
		return result;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		
		if (count < capacity) {
			timer += delta;
			
			if (timer > interval) {
				timer = 0;
				count ++;
				spawnFruit();
			}
		} else {
			// Holding the timer at zero while full means the first new fruit after a collection
			// waits a full interval.
			timer = 0;
		}
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		
		if (!culled) {
			group.setPosition(getX(), getY());
			group.draw(batch, delta);
		}
	}
}
