/*
 * Coins for a level, all animating in step. The first coin built for a level also creates a hidden
 * preview coin at x -20000, which alone plays the looping frame range 0 to 5 at 20 fps. Each
 * non-preview coin copies the preview's current frame on every update rather than running its own
 * animation. install and uninstall replace or remove that shared preview. launch gives a coin a
 * velocity and turns its gravity on, and onRemoved marks it collected.
 */
package security.boyadvanture.actors;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class CoinActor extends GameActor {
	private AnimatedSprite counter;
	private boolean preview;
	// Shared off-screen coin whose animation frame all other coins copy.
	private static CoinActor instance;

	/**
	 * Gravity and damping start at zero, so a placed coin hangs still until launch sets gravity to
	 * 1.
	 */
	public CoinActor(Level level) {
		if (instance == null) {
			instance = new CoinActor(true);
			level.addActor(instance);
			instance.setX(-20000.0F);
		}

		this.gravity = 0.0F;
		this.damping = 0.0F;
		this.renderable = true;
		this.active = true;
		this.collidable = true;
		this.counter = new AnimatedSprite(MainGame.atlas.findRegion("coin"), 36, 36);
		setImage(this.counter);
		setRadius(18.0F);
		restitution = 0.1F;
	}

	/**
	 * Assigns instance to itself, so building any preview coin makes it the frame source for every
	 * other coin. Only the preview sets alwaysUpdate and starts playback.
	 */
	public CoinActor(boolean preview) {
		this.preview = preview;
		this.active = true;
		this.renderable = true;
		this.collidable = true;
		this.counter = new AnimatedSprite(MainGame.atlas.findRegion("coin"), 36, 36);
		setImage(this.counter);
		setRadius(18.0F);
		this.alwaysUpdate = true;
		this.counter.setFps(20);
		this.counter.playRange(0, 5, true);
		instance = this;
	}

	public static void install(Level level) {
		// Removes any earlier preview from the level first, so a level never keeps a stale preview
		// after the static reference moves on.
		uninstall(level);
		instance = new CoinActor(true);
		level.addActor(instance);
		instance.setX(-20000.0f);
	}

	public static void uninstall(Level level) {
		if (instance != null) {
			level.removeActor(instance);
			instance = null;
		}
	}

	/** Set once the coin has left the level. */
	public boolean collected;

	public void activate() {
		this.active = true;
		this.renderable = true;
		this.collidable = true;
	}

	/**
	 * Sends the coin off at the speed and angle in degrees; it falls from then on.
	 */
	public void launch(float speed, float angle) {
		setVelocity(speed, angle);
		this.gravity = 1;
	}

	@Override
	public void onRemoved(GameActor other) {
		this.collected = true;
	}

	public void deactivate() {
		this.active = false;
		this.renderable = false;
		this.collidable = false;
	}

	@Override
	public void update(float delta) {
		super.update(delta);
		if (!this.preview) {
			// Mirrors the preview's frame, so this reads instance and needs a preview to have been
			// built first.
			this.counter.setFrame(instance.counter.getFrame());
		}
	}
}
