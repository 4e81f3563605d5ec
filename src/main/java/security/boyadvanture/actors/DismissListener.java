/*
 * Touch handler for a MessageBox: any touch-down first calls dismiss on the box's sign, then
 * notifies the box's callback, and reports the event as handled.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class DismissListener extends ClickListener {

    final MessageBox owner;
    
    DismissListener(MessageBox owner) {
        super();
        this.owner = owner;
    }

    @Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		owner.data.dismiss();
		owner.callback.onDismiss();
		return true;
	}
}
