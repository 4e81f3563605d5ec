package security.boyadvanture.core;

/**
 * The design size every screen lays itself out in.
 */
public class DisplayConfig {
	public static float width;
	public static float height;

	public static void init(float width, float height) {
		DisplayConfig.width = width;
		DisplayConfig.height = height;
	}
}
