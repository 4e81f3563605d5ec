/*
 * An object pool of bubble images for WaterBubbles. Whenever obtain finds no free image, newObject
 * builds a fresh Image from the shared atlas's bubble region, and max caps how many freed images
 * are kept.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool;

import security.boyadvanture.game.MainGame;

class BubblePool2 extends Pool<Image> {
    
    final WaterBubbles owner;
    
    BubblePool2(WaterBubbles owner, int max) {
        super(max);
        this.owner = owner;
    }

    protected Image newBubble() {
        return new Image(MainGame.atlas.findRegion("bubble"));
    }

    @Override
    protected Image newObject() {
        return newBubble();
    }
}
