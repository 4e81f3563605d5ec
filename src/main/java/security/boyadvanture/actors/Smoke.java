/*
 * A pooled smoke puff owned by a level. It ignores collision, gravity and interaction. animate
 * starts a timed move and sets a matching lifetime, and update counts that lifetime down and hands
 * the puff back to the level through freeParticle once the time runs out.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Pool.Poolable;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class Smoke extends GameActor implements Poolable {
    private Image sprite;
    private Level owner;
    private float lifetime;
    
    /**
     * Constructor
     * @param owner The current level
     */
    public Smoke(Level owner) {
        super();
        this.owner = owner;
        this.noCollision = true;
        this.noGravity = true;
        this.noInteraction = true;
        sprite = new Image(MainGame.atlas.findRegion("smoke"));
        // The scale is picked in the range 0.5 to 1.5.
        sprite.setScale((float)(0.5 + 1.0 * Math.random()));
        addImage(sprite);
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // A lifetime of zero or less means no puff is running, so a puff that was never animated
        // is never freed here.
        if (lifetime > 0) {
            lifetime -= delta;
            // freeParticle is called just once, because the next update sees the negative lifetime
            // and skips this block.
            if (lifetime < 0) {
                owner.freeParticle(this);
            }
        }
    }

    /**
     * Start a smoke puff: mode 0 rises upwards, mode 1 bursts outwards
     */
    public void animate(int mode) {
        // Mode values other than 0 and 1 start no move and leave the lifetime unchanged.
        if (mode == 0) {
            sprite.setScale((float)(Math.random() * 1.0 + 0.5));
            // The puff rises 50 to 100 pixels over a lifetime of 0.5 to 1 s.
            float distance = (float)(Math.random() * 50.0 + 50.0);
            lifetime = (float)(Math.random() * 0.5 + 0.5);
            addAction(Actions.moveBy(
                0, distance, 
                lifetime, 
                Interpolation.circleOut
            ));
        } else if (mode == 1) {
            // A random angle over about one full turn, 100 pixels out. The scale is four times the
            // usual 0.5 to 1.5, giving 2 to 6.
            float angle = (float)(6.28f * Math.random());
            float distance = 100;
            float xMovement = (float)(Math.cos(angle) * distance);
            float yMovement = (float)(Math.sin(angle) * distance);
            sprite.setScale(4f * (float)(Math.random() * 1.0 + 0.5));
            
            lifetime = (float)(Math.random() * 0.5 + 0.5);
            addAction(Actions.moveBy(
                    xMovement, yMovement,
                    lifetime, 
                    Interpolation.fade
            ));
        }
    }

    @Override
    public void reset() {
    }
}
