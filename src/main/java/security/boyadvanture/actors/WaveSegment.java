/*
 * One 64x16 tile of animated water surface that WaterBubbles places at an offset. The constructor
 * picks one of five frame orders at random, which puts the tiles out of step with each other, and
 * plays that order at 6 fps.
 */
package security.boyadvanture.actors;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.game.MainGame;

class WaveSegment {
    public float offsetX;
    public float offsetY;
    public AnimatedSprite surface;
    
    /**
     * Create a wave segment with a randomly ordered surface animation
     */
    public WaveSegment() {
        surface = new AnimatedSprite(MainGame.atlas.findRegion("water_surface"), 64, 16);
    
        int[] frames = new int[] { 0, 1, 2 };
        // random is always between 0 and 4, and each value maps to one order, so the initial array
        // is always replaced.
        int random = (int)(Math.random() * 5);
        if (random == 0) {
            frames = new int[] { 0, 1, 2 };
        } else if (random == 1) {
            frames = new int[] { 1, 2, 0 };
        } else if (random == 2) {
            frames = new int[] { 2, 1, 0 };
        } else if (random == 3) {
            frames = new int[] { 0, 2, 1 };
        } else if (random == 4) {
            frames = new int[] { 1, 0, 2 };
        }
        
        this.surface.setFps(6);
        this.surface.setFrames(frames, true);
    }
}
