package security.boyadvanture.actors;

/**
 * A level snapshot: the coins collected, the fruit carried and the hero's state.
 */
public class TileCell {
	public int coins;
	public int fruits;
	public Scalar heroState;
}
