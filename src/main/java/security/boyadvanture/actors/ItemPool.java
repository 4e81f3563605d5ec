/*
 * Pool that builds a new Fruit for its level whenever libGDX's Pool has no freed one to hand out.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.utils.Pool;

class ItemPool extends Pool<Fruit> {
	final Level screen;

	ItemPool(Level screen) {
		this.screen = screen;
	}

	protected Fruit createItem() {
		return new Fruit(screen);
	}

	@Override
	protected Fruit newObject() {
		return createItem();
	}
}
