package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import security.boyadvanture.game.MainGame;

public class Level3Screen extends Level {
	@Override
	protected void setupSign(SignActor sign, int id) {
		String info = null;
		// Only sign 1 has text; other ids set null text and still clear the tag.
		if(id == 1){
			info = "Double click jump to jump higher!";
		}
		sign.setTag(null);
		sign.setText(info);
	}
	@Override
	protected void initLevel() {
		levelId = 3;
		mapPath = "tiled/level3.tmx";
		backgroundImage = new Image(MainGame.atlas.findRegion("game_bg"));
		coinsRequired = 0;
	}
}
