package security.boyadvanture.actors;

/**
 * Closes the selection panel first, then restarts the level.
 */
class RestartAction implements DismissCallback {
	final Level screen;

	RestartAction(Level screen) {
		this.screen = screen;
	}

	@Override
	public void onDismiss() {
		screen.closeSignText();
		screen.resumeWorld();
		
	}
}
