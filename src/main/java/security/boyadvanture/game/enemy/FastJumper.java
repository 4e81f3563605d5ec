/*
 * A HeavyJumper that uses the enemy4 sprites and keeps HeavyJumper's attack frames and one-third
 * hit scaling, but takes only a fifth of fruit damage.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.actors.Level;

public class FastJumper  extends HeavyJumper {
	
	public FastJumper(Level world) {
		super(world);
	}
	
	@Override
	protected float scaleDamage(float dmg){
		// For example, fall speed 10 deals 2.
		return dmg / 5;
	}
	
	@Override
	protected void init(){
		setSize(60, 74);
		animation = new AnimatedSprite(MainGame.atlas.findRegion("enemy4"), 100, 100);
		animation.setFps(12);
		setState(1);
		deadTimer = 10*.1f*1.2f;
		animation.addCallback(new FastJumperListener(this));
	}

}
