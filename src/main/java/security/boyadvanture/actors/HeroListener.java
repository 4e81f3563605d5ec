/*
 * Animation callback that Hero registers on its sprite. When an animation ends, it clears
 * Hero.locked so changeState accepts new states; frame events do nothing.
 */
package security.boyadvanture.actors;

import security.boyadvanture.engine.AnimationCallback;

class HeroListener implements AnimationCallback {
	final Hero hero;

	HeroListener(Hero hero) {
		this.hero = hero;
	}

	@Override
	public void onAnimFrame(int frame) {
	}

	@Override
	public void onAnimEnd() {
		hero.locked = false;
	}
}
