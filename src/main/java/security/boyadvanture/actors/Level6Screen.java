/*
 * Sets up level 6 with its own map file, the shared game background image and no coins required.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import security.boyadvanture.game.MainGame;

public class Level6Screen extends Level {

	@Override
	protected void initLevel() {
		levelId = 6;
		mapPath = "tiled/level6.tmx";
		backgroundImage = new Image(MainGame.atlas.findRegion("game_bg"));
		coinsRequired = 0;
	}
}
