/*
 * Feeds touches to the joystick. Touch-down and drag choose a side from the local x, and release
 * returns the direction to 0. Each override then runs ClickListener's own handling.
 */
package security.boyadvanture.game.ui;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class JoystickListener extends ClickListener 
{
	final Joystick joystick;
	
	JoystickListener(Joystick parent) { joystick = parent; }
	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button)
	{
		joystick.updateDirection(x,y);
		// The stage sends later drag and up events only if touchDown returns true, so
		// ClickListener's answer is passed on.
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchDragged(InputEvent event, float x, float y, int pointer)
	{
		joystick.updateDirection(x,y);
		super.touchDragged(event, x, y, pointer);
	}
	
	@Override
	public void touchUp(InputEvent event, float x, float y, int pointer, int button) 
	{
		joystick.setDirection(0);
		super.touchUp(event, x, y, pointer, button);
	}

}
