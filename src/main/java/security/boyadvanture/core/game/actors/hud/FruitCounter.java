package security.boyadvanture.core.game.actors.hud;

/**
 * The number of the level being played.
 */
public class FruitCounter extends IconLabel {
	public FruitCounter() {
		super(null, "");
	}

	public void setLevel(int level) {
		setText("Level " + level);
	}
}
