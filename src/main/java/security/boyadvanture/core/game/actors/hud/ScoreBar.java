package security.boyadvanture.core.game.actors.hud;

/**
 * The coins collected in this run.
 */
public class ScoreBar extends IconLabel {
	public ScoreBar() {
		super("coin_label2", "0");
	}

	public void setCoins(int coins) {
		setText(String.valueOf(coins));
	}
}
