/*
 * Advances a DialogueBox on every touch-down inside it: the line index goes up by one and showLine
 * then shows the next message or finishes.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class AdvanceListener extends ClickListener {

    final DialogueBox owner;
    
    AdvanceListener(DialogueBox owner) {
        super();
        this.owner = owner;
    }

    @Override
	public boolean touchDown(InputEvent event, float x, float y,
							 int pointer, int button) {
		owner.lineIndex++;
		owner.showLine();
		return true;
	}
}
