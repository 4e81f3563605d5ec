/*
 * Pool of FruitBubble actors for one level; each newly built bubble takes the next type from 1 to
 * 4 in turn.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.utils.Pool;

class BubblePool extends Pool<FruitBubble> {
	final Level screen;
	int index = 0;

	BubblePool(Level screen) {
		this.screen = screen;
	}

	protected FruitBubble createBubble() {
		index += 1;
		// Wraps after 4, so five creations give types 1, 2, 3, 4, 1.
		if (index > 4) {
			index = 1;
		}
		return new FruitBubble(screen, index);
	}

	@Override
	protected FruitBubble newObject() {
		return createBubble();
	}
}
