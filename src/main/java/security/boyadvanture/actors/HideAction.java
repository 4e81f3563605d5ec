package security.boyadvanture.actors;

//completion callback that closes the dialogue box
class HideAction implements CompletionCallback {
	/**
	 * The level whose dialogue box this callback closes.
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
