package security.boyadvanture;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.EventListener;

/**
 * Hands the name of every GameEvent that reaches it to onNavigate; other events pass by.
 */
public abstract class Listener implements EventListener {

	@Override
	public boolean handle(Event event) {
		if (!(event instanceof GameEvent))
			return false;
		onNavigate(((GameEvent) event).name);
		return true;
	}

	protected abstract void onNavigate(String name);
}
