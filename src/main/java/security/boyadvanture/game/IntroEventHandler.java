/*
 * Routes intro-screen event codes for a MainGame: code 1 drops the intro and opens the level list,
 * codes 2 to 6 each forward a distinct number to the tracker, and any other code is ignored.
 */
package security.boyadvanture.game;

import security.boyadvanture.GameEventHandler;

class IntroEventHandler implements GameEventHandler {
	final MainGame game;

	IntroEventHandler(MainGame game) {
		this.game = game;
	}

	@Override
	public void onEvent(int code) {
		if(code == 1){
			game.clearIntro();
			game.showLevelList();
		}else if(code == 2){
			game.tracker.sendCode(119);
		}else if(code == 3){
			game.tracker.sendCode(120);
		}else if(code == 4){
			game.tracker.sendCode(121);
		}else if(code == 5){
			game.tracker.sendCode(122);
		}else if(code == 6){
			game.tracker.sendCode(123);
		}
	}

}
