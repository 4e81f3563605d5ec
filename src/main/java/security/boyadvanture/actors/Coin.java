/*
 * A short coin-pickup effect that is free of gravity and collision and plays frames 0 to 3 of an
 * animated sprite. When the animation ends, CoinAnimationListener hands the coin back to its
 * level.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.utils.Pool.Poolable;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class Coin extends GameActor implements Poolable {
    private AnimatedSprite sprite;
    
    public Coin(Level owner) {
        super();
        this.noGravity = true;
        this.noCollision = true;
        sprite = new AnimatedSprite(MainGame.atlas.findRegion("coin_pick"), 36, 36);
        addImage(sprite);
        sprite.playRange(0, 3, false);
        sprite.addCallback(new CoinAnimationListener(this, owner));
    }

    @Override
    public void reset() {
        // Restarts the frame range so a pooled coin plays from the start each time it is reused.
        sprite.playRange(0, 3, false);
    }
}
