package security.boyadvanture.actors;

/**
 * Notify that the dialog is completed
 *
 */
public interface CompletionCallback {
    /**
     * Called when the last line is passed with no choice, or after either choice button is
     * clicked.
     */
    void onComplete();
}
