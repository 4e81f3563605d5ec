/*
 * Maps the level-complete panel's button tags to level actions: done finishes, next fades to the
 * following level, replay restarts.
 */
package security.boyadvanture.actors;

import security.boyadvanture.Listener;

class LevelCompleteNavigator extends Listener {
	final Level screen;

	LevelCompleteNavigator(Level screen) {
		this.screen = screen;
	}

	@Override
	protected void onNavigate(String tag) {
		// The tag must be non-null since equals is called on it; other tags do nothing.
		if(tag.equals("done")){
			screen.onLevelFinished();
		} else if(tag.equals("next")){
			screen.fadeToNextLevel();
		} else if(tag.equals("replay")) {
			screen.fadeToRestart();
		}
	}
}
