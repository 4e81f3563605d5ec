/*
 * Callback given the level number when a level tile is released.
 */
package security.boyadvanture.game;

public interface LevelSelectListener {
	void onLevelSelected(int level);
}
