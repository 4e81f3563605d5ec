/*
 * Fire sprite using one static AnimatedSprite of 16x16 "fire" frames shared by every instance, so
 * the playRange(0, 11, false) call in playAnimation acts on that shared sprite for all particles.
 */
package security.boyadvanture.actors;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.GameSettings;
import security.boyadvanture.game.MainGame;

public class FireParticle extends GameSettings {
	public static AnimatedSprite animation = new AnimatedSprite(MainGame.atlas.findRegion("fire"), 16, 16);
	
	public FireParticle() {
		super(animation);
		setAnimation(animation);
	}
	
	public void playAnimation() {
		animation.playRange(0, 11, false);
	}
}
