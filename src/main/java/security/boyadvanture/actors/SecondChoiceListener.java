package security.boyadvanture.actors;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class SecondChoiceListener extends ClickListener {

    final DialogueBox owner;
    
    SecondChoiceListener(DialogueBox owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // Records the second option on the villager's choice before notifying completion, so the
        // callback already sees the pick.
        owner.villager.getScript().chooseSecond();
        owner.onComplete.onComplete();
    }
}
