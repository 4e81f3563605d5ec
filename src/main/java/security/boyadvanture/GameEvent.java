package security.boyadvanture;

import com.badlogic.gdx.scenes.scene2d.Event;

/**
 * A scene2d event that carries only a name, such as "die" or "replay".
 */
public class GameEvent extends Event {
	public final String name;

	public GameEvent(String name) {
		this.name = name;
	}
}
