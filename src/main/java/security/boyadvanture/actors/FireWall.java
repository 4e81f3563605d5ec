/*
 * Particle count scales with area. Each update re-seeds every particle whose move action has
 * finished, giving it a new start near the bottom edge, a new target and scale, and an animation
 * restart, before the Group acts. Draw skips the Group when culled.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.engine.base.GameActor;

/**
 * Sensor area filled with rising fire particles; Hero.hitByFire takes damage per hit.
 */
public class FireWall extends GameActor {
	private Group fireGroup;
	private Array<FireParticle> fires;
	public float damage;
	
	public FireWall(float width, float height) {
		fireGroup = new Group();
		immovable = true;
		sensor = true;
		
		setSize(width, height);
		fires = new Array<>();
		
		// One particle per 200 square units: 400 by 100 gives 200 particles.
		int n = (int) (width * height / 200);
		FireParticle smoke;
		
		while (n -- > 0) {
			smoke = new FireParticle();
			fires.add(smoke);
			fireGroup.addActor(smoke);
		}
		randomizeFires();
		
		damage = 3.4f;
	}
	
	private void randomizeFires() {
		FireParticle fire;
		
		for (int i = 0; i < fires.size; i ++) {
			fire = fires.get(i);
			
			// Particles still running their moveTo keep going; only finished ones are re-seeded.
			if (fire.getActions().size > 0) {
				continue;
			}
			
			fire.setPosition(-getWidth() / 2 + 
					(float) Math.random() * getWidth(),
					-getHeight() / 2 + 
					(float) Math.random() * 6);
			// Target x is within 15 of the center and y is between 0.35 and 0.6 of the height
			// above it, reached in 0.3 to 0.6.
			fire.addAction(Actions.moveTo((float) 
					(30 * Math.random() - 15), 
					getHeight() / 2 * (0.7f + 
					(0.5f * (float) Math.random())), 
					(float) (0.3f + Math.random() * 0.3f)));
			fire.setScale((float) (4 * Math.random() + 0.3f));
			fire.playAnimation();
		}
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		randomizeFires();
		fireGroup.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		if (!culled) {
			fireGroup.setPosition(getX(), getY());
			fireGroup.draw(batch, delta);
		}
	}
}
