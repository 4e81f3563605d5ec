/*
 * Connects a coin's animation to its level: at the end of the animation the coin goes to the
 * level's freeCoinEffect, and frame changes are ignored.
 */
package security.boyadvanture.actors;

import security.boyadvanture.engine.AnimationCallback;

class CoinAnimationListener implements AnimationCallback {
    final Coin owner;
    private final Level screen;

    CoinAnimationListener(Coin owner, Level screen) {
        this.owner = owner;
        this.screen = screen;
    }

    @Override
    public void onAnimEnd() {
        screen.freeCoinEffect(owner);
    }

    @Override
    public void onAnimFrame(int previousFrame) {
        // Nothing to do
    }
}
