/*
 * Dispatches codes raised by level and sub-level screens. Code 1 returns to the level list, 15
 * replays levelIndex, 16 moves to the next level, 2 enters the current level's sub-level and 1001
 * returns from it; codes 15 and 16 clear the old level and stop its music before starting another.
 * Other codes change music and sounds, with 6 and 7 choosing the underwater or level track by
 * whether the hero is in water, and some only forward a number to the tracker. Unknown codes are
 * ignored.
 */
package security.boyadvanture.game;

import security.boyadvanture.GameEventHandler;

class MainGameEventHandler implements GameEventHandler {
	final MainGame game;

	MainGameEventHandler(MainGame game) {
		this.game = game;
	}

	@Override
	public void onEvent(int code) {
		if(code == 1){
			game.showLevelList();
			game.clearLevel();
			MainGame.sounds.stopMusic("level");
		}else if(code == 15){
			game.clearLevel();
			MainGame.sounds.stopMusic("level");
			game.startLevel(MainGame.levelIndex);
		}else if(code == 17){
			game.tracker.sendCode(125);
		}else if(code == 18){
			game.tracker.sendCode(128);
		}else if(code == 16){
			game.clearLevel();
			MainGame.sounds.stopMusic("level");
			// 30 is the highest level startLevel builds, so the index only advances below it; at
			// 30 no new level starts.
			if(MainGame.levelIndex < 30){
				MainGame.levelIndex++;
				game.startLevel(MainGame.levelIndex);
			}
		}else if(code == 2){
			// Kept in game.subLevelScreen so resumeLevel can later copy its state back into the
			// level.
			game.subLevelScreen = game.levelScreen.getSubLevel();
			game.startSubLevel(game.subLevelScreen);
		} else if(code == 3){
			MainGame.sounds.playSound("completed");
			game.tracker.sendCode(117);
			MainGame.sounds.stopMusic("level");
			MainGame.sounds.stopMusic("underwater");
		}else if(code == 4){
			MainGame.sounds.stopMusic("level");
			MainGame.sounds.stopMusic("underwater");
		}else if(code == 5){
			game.tracker.sendCode(118);
			MainGame.sounds.stopMusic("underwater");
			MainGame.sounds.stopMusic("level");
			MainGame.sounds.playSound("failed");
		}else if(code == 6) {
			game.tracker.sendCode(114);
			if(game.levelScreen.getHero().isInWater()) {
				MainGame.sounds.stopMusic("underwater");
			}else {
				MainGame.sounds.stopMusic("level");
			}
		}else if(code == 7) {
			game.tracker.sendCode(115);
			if(game.levelScreen.getHero().isInWater()) {
				MainGame.sounds.playMusic("underwater", true);
			}else {
				MainGame.sounds.playMusic("level", true);
			}
		}else if(code == 8){
			MainGame.sounds.stopMusic("level");
		}else if(code == 9){
			MainGame.sounds.playMusic("level", true);
		}else if(code == 10){
			MainGame.sounds.stopMusic("level");
		}else if(code == 11){
			MainGame.sounds.playMusic("level", true);
		} else if(code == 12) {
			MainGame.sounds.playMusic("underwater", true);
			MainGame.sounds.stopMusic("level");
		}else if(code == 13) {
			MainGame.sounds.stopMusic("underwater");
		}else if(code == 14) {
			MainGame.sounds.playMusic("level", true);
		}else if(code == 1001){
			// resumeLevel needs a sub-level entered through code 2 first.
			MainGame.sounds.playMusic("level", true);
			game.resumeLevel();
			game.tracker.sendCode(124);
		}
	}

}
