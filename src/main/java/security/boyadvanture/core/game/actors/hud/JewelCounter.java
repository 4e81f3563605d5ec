package security.boyadvanture.core.game.actors.hud;

/**
 * The fruit the hero carries.
 */
public class JewelCounter extends IconLabel {
	public JewelCounter() {
		super("fruit_label", "0");
	}

	public void setCount(int count) {
		setText(String.valueOf(count));
	}
}
