/*
 * Invisible, immovable sensor rectangle carrying a damage of 3.4, which Hero.hitByDamage subtracts
 * from health; update and draw only delegate to GameActor.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.g2d.Batch;

import security.boyadvanture.engine.base.GameActor;

public class DamageZone extends GameActor {
	public float damage;

	public DamageZone(float width, float height) {
		damage = 3.4f;
		immovable = true;
		sensor = true;
		
		setSize(width, height);
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
	}
}
