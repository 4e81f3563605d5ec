package security.boyadvanture.engine;

/**
 * Told of every frame an AnimatedSprite shows, and of the end of a clip that does not loop.
 */
public interface AnimationCallback {
	void onAnimFrame(int frame);

	void onAnimEnd();
}
