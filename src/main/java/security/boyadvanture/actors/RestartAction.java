package security.boyadvanture.actors;

/**
 * Closes the sign text first, then resumes the world.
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
