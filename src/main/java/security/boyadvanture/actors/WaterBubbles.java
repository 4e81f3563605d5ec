/*
 * A water body actor that draws a nine-patch pool, a row of animated surface waves and rising
 * bubbles. Bubbles are drawn from a pool, tracked in a list and drawn through an internal group
 * that is moved to the actor each frame. update spawns bubbles on an area-scaled timer, raises
 * them and frees any whose top passes half the height. splashAt adds bubbles at contact points,
 * limited by a cooldown. buildWaves must run before drawing, because draw walks the waves list
 * that it creates.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.GameSettings;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class WaterBubbles extends GameActor {
    private Array<Image> bubbles;
    private float bubbleTimer;
    /**
     * Bubble frequency grows with area: a 500x200 body gives 100000 / 100000 = 1.
     */
    private float bubbleRate;
    private float splashCooldown;
    /**
     * Keeps up to 10 freed bubble images for reuse.
     */
    private Pool<Image> bubblePool = new BubblePool2(this, 10);
    private Group bubbleGroup = new Group();
    /**
     * Bubbles to drop after the movement loop, since the list cannot safely shrink while it is
     * being iterated.
     */
    private Array<Image> expiredBubbles = new Array<>();
    private Array<WaveSegment> waves;
    
    public WaterBubbles(float width, float height) {
        super();
        this.setSize(width, height);
        this.noGravity = true;
        this.noCollision = true;
        bubbles = new Array<>();
        // The first bubble appears 0.2 s after creation.
        bubbleTimer = 0.2f;
        bubbleRate = width * height;
        bubbleRate = bubbleRate / 100000;
    }
    
    private void spawnBubble(float x, float y) {
        Image bubble = bubblePool.obtain();
        // The scale falls between 0.3 and 1.0, and the position is jittered by up to 10 pixels on
        // each axis.
        bubble.setScale((float)(0.3 + (0.7 * Math.random())));        
        bubbles.add(bubble);
        bubble.setPosition(x, y);
        bubble.moveBy((float)Math.random() * 10, (float)Math.random() * 10);
        bubbleGroup.addActor(bubble);
    }
    
    private void freeBubble(Image bubble) {
        // The bubble is taken out of the group before it goes back to the pool, so a reused image
        // is not attached twice.
        bubble.remove();
        bubblePool.free(bubble);
    }
    
    /**
     * Build the water body and its animated surface waves
     */
    public void buildWaves() {
        float x;
        float y;
        NinePatch patch = new NinePatch(MainGame.atlas.findRegion("water"), 3, 3, 3, 3);
        Image water = new Image(patch);
        // The body image is 6 pixels shorter than the actor.
        water.setSize(this.getWidth(), this.getHeight() - 6);
        this.addImage(water);
        this.drawOffsetY = -3;
        this.waves = new Array<>();
        // One 64-pixel wave for each started 64 pixels of width. A width of 200 gives ceil(3.125)
        // = 4 waves, so the last one may overhang.
        int waveCount = (int)Math.ceil(getWidth() / 64);
        x = -this.getWidth() / 2;
        y = this.getHeight() / 2;
        y -= 16;
        for (int i = 0; i < waveCount; i++) {
            WaveSegment wave = new WaveSegment();
            this.waves.add(wave);
            // Wave centres start 32 pixels in from the left edge, measured from the centre, and
            // sit at half the height minus 8.
            wave.offsetX = (i * 64) + x + 32;
            wave.offsetY = y + 8;
        }
    }
    
    @Override
    public void update(float delta) {
        if (splashCooldown > 0) {
            splashCooldown -= delta;
        }
        if (bubbleTimer > 0) {
            bubbleTimer -= delta;
            if (bubbleTimer <= 0) {
                spawnBubble(
                    (float)Math.random() * this.getWidth() - (this.getWidth() / 2),
                    (float)Math.random() * this.getHeight() - (this.getHeight() / 2)
                );
                
                // The next gap is 2 to 4 divided by bubbleRate: a rate of 1 gives 2 to 4 s, and a
                // rate of 0.5 gives 4 to 8 s.
                bubbleTimer = (float)(2 + (Math.random() * 2)) / this.bubbleRate;
            }
        }
        for (Image bubble : bubbles) {
            // Bubbles rise 100 pixels per second.
            bubble.moveBy(0, delta * 100);
            if (bubble.getTop() > (this.getHeight() / 2)) {
                freeBubble(bubble);
                expiredBubbles.add(bubble);
            }
        }
        
        for (Image bubble : expiredBubbles) {
            bubbles.removeValue(bubble, true);
        }
        expiredBubbles.clear();
        super.update(delta);
    }
    
    /**
     * Spawn a bubble where something touches the water
     * @param point Splash point
     */
    public void splashAt(Vector2 point) {
        // Within the cooldown, splashes add no bubbles.
        if (splashCooldown > 0) {
            return;
        }
        // Points less than 20 pixels below the top are ignored.
        if (point.y + 20 > this.getTop()) {
            return;
        }
        
        spawnBubble(
            point.x - this.getX(),
            point.y - this.getY()
        );
        // The next splash bubble is allowed after 0.2 to 0.5 s.
        splashCooldown = (float)(0.2f + (0.3f * Math.random())); 
    }
    
    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // Off screen, the waves and bubbles are skipped.
        if (this.offScreen) {
            return;
        }
        for (int i = 0; i < waves.size; i++) {
            WaveSegment wave = waves.get(i);
            AnimatedSprite sprite = wave.surface;
            sprite.setPosition(this.getX() + wave.offsetX, this.getY() + wave.offsetY);
            // The surface animation advances with the frame time but is held still while
            // GameSettings.paused is set.
            float timeDelta = Gdx.graphics.getDeltaTime();
            if (GameSettings.paused) {
                timeDelta = 0;
            }
            sprite.render(batch, timeDelta);
        }
        // The group is moved to the actor's position every frame, so the bubbles' relative
        // coordinates follow the actor.
        bubbleGroup.setPosition(this.getX(), this.getY());
        bubbleGroup.draw(batch, parentAlpha);
    }
}
