/*
 * Starts the game with the LWJGL3 backend in a 960x540 window at 60 foreground fps, giving
 * MainGame a LoggingTracker that only logs the codes and screen names it receives.
 */
package security.boyadvanture.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import security.boyadvanture.game.MainGame;

/**
 * Opens the game in a 960x540 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Boy Advanture");
		config.setWindowedMode(960, 540);
		config.setForegroundFPS(60);
		new Lwjgl3Application(new MainGame(new LoggingTracker()), config);
	}
}
