/*
 * Pool that builds a new Smoke for its level whenever libGDX's Pool has no freed one to hand out.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.utils.Pool;

class EffectPool extends Pool<Smoke> {
	final Level screen;

	EffectPool(Level screen) {
		this.screen = screen;
	}

	protected Smoke createEffect() {
		return new Smoke(screen);
	}

	@Override
	protected Smoke newObject() {
		return createEffect();
	}
}
