/*
 * Level two, which adds a short conversation for helper index 1 on top of the common level setup.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import security.boyadvanture.game.MainGame;

public class Level2Screen extends Level {

	@Override
	protected Array<Message> loadHelperItems(Villager villager, int index) {
		Array<Message> msgList = new Array<Message>();
		//helper msg to greet
		if (index == 1) {
			// The boolean flag alternates false, true across the seven lines, so the two speakers
			// take turns.
			msgList.add(new Message(false, "Hello Mr Boy .."));
			msgList.add(new Message(true, "Hello..."));
			msgList.add(new Message(false, "hmmm.. hmm.."));
			msgList.add(new Message(true, "What's happening?"));
			msgList.add(new Message(false, "hmm.. I just want to tell you" +
					" that they have been upgraded now"));
			msgList.add(new Message(true, "did you mean my enemies?"));
			msgList.add(new Message(false, "yes of course"));
		}
		return msgList;
	}

	@Override
	protected void initLevel() {
		levelId = 2;
		mapPath = "tiled/level2.tmx";
		backgroundImage = new Image(MainGame.atlas.findRegion("game_bg"));
		coinsRequired = 0;
	}
}
