/*
 * A Villager whose frames are 3, 4, 5, 4, 3, 3, 3, 3, starting at 3.
 */
package security.boyadvanture.actors;

public class Child extends Villager {

	@Override
	protected void setupFrames() {
		frames = new int[] {3, 4, 5, 4, 3, 3, 3, 3};
		frame = 3;
	}
}
