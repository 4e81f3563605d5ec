/*
 * Receives numeric event codes and screen names from MainGame and its handlers.
 */
package security.boyadvanture.game;

public interface NavigationListener {
	void sendCode(int code);

	void logScreen(String levelId);
}
