/*
 * Click handler for the first answer button in a DialogueBox: it records the first choice on the
 * villager's script and then fires the box's completion callback.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class FirstChoiceListener extends ClickListener {

    final DialogueBox owner;
    
    FirstChoiceListener(DialogueBox owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        owner.villager.getScript().chooseFirst();
        owner.onComplete.onComplete();
    }
}
