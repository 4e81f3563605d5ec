/*
 * Turns the tag menu into finishing the level and the tag replay into a faded restart; any other
 * tag does nothing.
 */
package security.boyadvanture.actors;

import security.boyadvanture.Listener;

/**
 * handles the menu and replay buttons
 */
class MenuNavigator extends Listener {
	final Level screen;

	MenuNavigator(Level screen) {
		this.screen = screen;
	}

	@Override
	protected void onNavigate(String tag) {
		if(tag.equals("menu")){
			screen.onLevelFinished();
		} else if(tag.equals("replay")) {
			screen.fadeToRestart();
		}
	}
}
