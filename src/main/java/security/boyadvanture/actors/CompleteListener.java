/*
 * Click handler on a MessageScreen's HUD that sets screen state 1001, the same state onEvent sets
 * when the sublevel completes.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CompleteListener extends ClickListener {
    
    final MessageScreen owner;
    
    CompleteListener(MessageScreen owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.setScreenState(1001);
    }

}
