/*
 * Shows a row of five identical bubble images side by side and hides them from the right as a
 * fraction drops, like a gauge. The constructor lays the images out left to right and sizes the
 * group to five bubble widths; updateBubbles first makes all five visible again, then hides each
 * bubble whose threshold the fraction is at or below.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import security.boyadvanture.game.MainGame;

public class BubbleBar extends Group {
    private Image bubble1, bubble2, bubble3, bubble4, bubble5;
    private float alpha;

    public BubbleBar() {
        Array<Image> bubbles = new Array<Image>();
        bubble1 = new Image(MainGame.atlas.findRegion("bubble"));
        bubbles.add(bubble1);
        bubble2 = new Image(MainGame.atlas.findRegion("bubble"));
        bubbles.add(bubble2);
        bubble3 = new Image(MainGame.atlas.findRegion("bubble"));
        bubbles.add(bubble3);
        bubble4 = new Image(MainGame.atlas.findRegion("bubble"));
        bubbles.add(bubble4);
        bubble5 = new Image(MainGame.atlas.findRegion("bubble"));
        bubbles.add(bubble5);
        float x = 0;
        for (Image bubble : bubbles) {
            addActor(bubble);
            bubble.setX(x);
            x += bubble.getWidth();
            // Set on every pass with the same value, so the group ends up exactly five bubble
            // widths wide.
            setWidth(bubble.getWidth() * 5);
        }
        reset();
    }

    private void onReset() {

    }

    public void reset() {
        alpha = 1;
        onReset();
    }

    public void updateBubbles(float percent) {
        bubble1.setVisible(true);
        bubble2.setVisible(true);
        bubble3.setVisible(true);
        bubble4.setVisible(true);
        bubble5.setVisible(true);
        // With percent 0.5, bubbles 5 and 4 hide (0.5 ≤ 0.8 and ≤ 0.6) while 1 to 3 stay; anything
        // above 0.8 shows all five.
        if (percent <= 0.8f) {
            bubble5.setVisible(false);
        }
        if (percent <= 0.6f) {
            bubble4.setVisible(false);
        }

        if (percent <= 0.4f) {
            bubble3.setVisible(false);
        }
        if (percent <= 0.2f) {
            bubble2.setVisible(false);
        }
        // The first bubble uses 0.05 instead of 0, so it stays until the fraction is nearly gone.
        if (percent <= 0.05f) {
            bubble1.setVisible(false);
        }
    }


}
