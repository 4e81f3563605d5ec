/*
 * The tag resume closes the pause menu and play goes on, exit finishes the level, and other tags
 * are ignored.
 */
package security.boyadvanture.actors;

import security.boyadvanture.Listener;

/**
 * user input in the pause menu
 */
class PauseNavigator extends Listener {
	final Level screen;

	PauseNavigator(Level screen) {
		this.screen = screen;
	}

	@Override
	protected void onNavigate(String tag) {
		if(tag.equals("resume")){
			screen.closePauseMenu();
		} else if(tag.equals("exit")) {
			screen.onLevelFinished();
		}
	}
}
