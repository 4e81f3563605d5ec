/*
 * A Jumper on the enemy3 sprites whose attack animation uses frames 20 to 22 and which takes a
 * third of the hero's contact damage.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.actors.Level;

public class HeavyJumper extends Jumper {

	public HeavyJumper(Level level) {
		super(level);
		// Assigned after super returns, so it replaces Walker's default frames only for later
		// state-2 animations.
		frames = new int[] {20, 21, 22, 22, 22, 22};
	}
	
	@Override
	protected float scaleHit(float dmg){
		return dmg/3;
	}

	@Override
	protected void init(){
		setSize(60, 74);
		animation = new AnimatedSprite(MainGame.atlas.findRegion("enemy3"), 100, 100);
		animation.setFps(12);
		setState(1);
		deadTimer = 10*.1f*1.2f;
		animation.addCallback(new HeavyJumperListener(this));
	}
	
}
