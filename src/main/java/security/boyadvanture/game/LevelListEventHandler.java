/*
 * Code 1 starts the level picked on the list, reading selectedLevel before clearLevelList nulls
 * that screen; code 2 reopens the intro.
 */
package security.boyadvanture.game;

import security.boyadvanture.GameEventHandler;

class LevelListEventHandler implements GameEventHandler {
	final MainGame game;

	LevelListEventHandler(MainGame game) {
		this.game = game;
	}

	@Override
	public void onEvent(int code) {
		if(code == 1){
			game.startLevel(game.levelListScreen.selectedLevel);
			game.clearLevelList();
		}
		if(code == 2){
			game.showIntro();
			game.clearLevelList();
		}
	}

}
