package security.boyadvanture;

/**
 * Receives the numeric codes a screen sends through BaseStage.setScreenState.
 */
public interface GameEventHandler {
	void onEvent(int code);
}
