/*
 * Tracks a press on a ToggleButton. Touch-down sets pressed and shows the pressed image, and
 * touch-up restores the normal image and clears pressed.
 */
package security.boyadvanture.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class PressListener extends ClickListener
{
	final ToggleButton button;
	PressListener(ToggleButton owner){ this.button = owner; }
	
	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button){
		this.button.pressed = true;
		this.button.normalImage.setVisible(false);
		this.button.pressedImage.setVisible(true);
		// Returning true makes the stage deliver the matching touchUp, which is what clears
		// pressed.
		return true;
	}
	
	@Override
	public void touchUp(InputEvent event, float x,float y, int pointer, int button){
		this.button.normalImage.setVisible(true);
		this.button.pressedImage.setVisible(false);
		this.button.pressed = false;
	}
}
