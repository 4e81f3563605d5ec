/*
 * Villager whose setupFrames supplies a 19-entry frame list and starts at frame 0.
 */
package security.boyadvanture.actors;

public class Merchant extends Villager {
	
	@Override
	protected void setupFrames() {
		frames = new int[] {1, 2, 0, 1, 2, 0, 0, 0, 0,
							0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
		frame = 0;
	}
}
