package security.boyadvanture.actors;

//completion callback that closes the reward panel
class HideAction implements CompletionCallback {
	/**
	 * The level whose reward panel this callback closes.
	 */
	final Level screen;

	HideAction(Level screen) {
		this.screen = screen;
	}

	@Override
	public void onComplete() {
		screen.closeDialogue();
	} 
}
