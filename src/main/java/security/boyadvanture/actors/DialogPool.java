/*
 * Pool that builds a new Coin for its level whenever libGDX's Pool has no freed one to hand out.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.utils.Pool;

class DialogPool extends Pool<Coin> {
	final Level screen;

	DialogPool(Level screen) {
		this.screen = screen;
	}

	protected Coin createDialog() {
		return new Coin(screen);
	}

	@Override
	protected Coin newObject() {
		return createDialog();
	}
}
