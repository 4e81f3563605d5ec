/*
 * Level one, which uses its signs as a tutorial. setupSign gives each sign a fixed text chosen by
 * its id and hides it unless the intro is still pending in preferences. initLevel reads that
 * pending flag into firstPlay, and finishLevel marks the intro seen before handing over to the
 * base class, so later runs of this level start with the signs hidden.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import security.boyadvanture.game.MainGame;

public class Level1Screen extends Level {
	/**
	 * False by default until initLevel reads the preference, so a sign set up before that would be
	 * hidden.
	 */
	private boolean firstPlay;

	@Override
	protected void setupSign(SignActor sign, int id) {
		//hide signs unless this is the first play
		if (!firstPlay) {
			// Signs are only ever hidden here, never made visible, so on a first play they keep
			// whatever visibility they already had.
			sign.setVisible(false);
		}
		// Sign text is chosen by id from 1 to 11; any other id leaves info null.
		String info = null;
		if(id == 1){
			info = "Welcome to your first mission!\n\nYour task is to collect jewels in each levels" +
					"\n\nTouch anywhere to close this screen";
		} else if(id == 2){
			info = "Good.. collect coins as many as you can\n\nOther than jewels, you have to collect the coins";
		} else if(id == 3){
			info = "Ready to beat an enemy???\n\nRight now you don't have any weapon yet" +
					"\n\nAttack the enemy by stepping on his head!\nSounds familiar? ";
		} else if(id == 4){
			info = "how about the fight?\n\ndid you lose some health?" +
					"\n\nDon't worry, below you'll find a cake to recover";
		} else if(id == 5){
			info = "The bush will produce a cake in a certain period. In case you lack of" +
					" health, find that bush";
		} else if(id == 6) {
			info = "Look!! a tree with fruits...\n\nJump and get the fruits now...";
		} else if(id == 7) {
			info = "Good job !!! \n\nyou've harvested the poison fruits, ..\n\nthrow it to an enemy ahead";
		} else if(id == 8) {
			info = "yeah ... very cool !!! \n\nThe fruits grow from the tree in a certain period also," +
					" if you out of fruits, go back to harvest them";
		} else if(id == 9) {
			info = "Did you also found the Green jewel?\n\nYes, some of jewels maybe brought by" +
					" enemy, so you have to beat them to take it";
		} else if(id == 10) {
			info = "Every levels have 3 jewels, you can pick them at once.";
		} else if(id == 11) {
			info = "Good luck!.";
		}
		// The tag is cleared for every sign, including ids outside 1 to 11 whose text ends up
		// null.
		sign.setTag(null);
		sign.setText(info);

	}

	@Override
	protected boolean finishLevel() {
		// Marked only on a first play and before super.finishLevel runs, whose result is returned
		// unchanged.
		if(firstPlay)MainGame.prefs.markIntroSeen();
		return super.finishLevel();
	}

	@Override
	protected void initLevel() {
		levelId = 1;
		mapPath = "tiled/level1.tmx";
		backgroundImage = new Image(MainGame.atlas.findRegion("game_bg"));
		coinsRequired = 0;

		// Read once per init, so the signs stay visible for this whole run even after
		// markIntroSeen.
		firstPlay = MainGame.prefs.isIntroPending();
	}
}
