package security.boyadvanture.desktop;

import com.badlogic.gdx.Gdx;

import security.boyadvanture.game.NavigationListener;

/**
 * Stand-in for the phone build's analytics and full-screen ad services, which the desktop does
 * not have: it only logs each code and screen name it is given.
 */
public class LoggingTracker implements NavigationListener {
	@Override
	public void sendCode(int code) {
		Gdx.app.log("Tracker", "code " + code);
	}

	@Override
	public void logScreen(String screen) {
		Gdx.app.log("Tracker", "screen " + screen);
	}
}
