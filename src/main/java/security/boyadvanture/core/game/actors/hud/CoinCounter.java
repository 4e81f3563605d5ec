package security.boyadvanture.core.game.actors.hud;

/**
 * The hero's health, as a share of the full health.
 */
public class CoinCounter extends IconLabel {
	public CoinCounter() {
		super(null, "100%");
	}

	public void setValue(float ratio) {
		setText(Math.round(ratio * 100) + "%");
	}
}
