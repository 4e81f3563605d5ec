package security.boyadvanture.actors;

/**
 * Plain holder pairing a grid column and row with its tile.
 */
public class TileCell {
	public int column;
	public int row;
	public Scalar tile;
}
