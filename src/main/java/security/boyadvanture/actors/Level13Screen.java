/*
 * Sets up level 13 with its own map file, the shared game background image and no coins required.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import security.boyadvanture.game.MainGame;

public class Level13Screen extends Level {
	@Override
	protected void initLevel() {
		levelId = 13;
		mapPath = "tiled/level13.tmx";
		backgroundImage = new Image(MainGame.atlas.findRegion("game_bg"));
		coinsRequired = 0;
	}

}
