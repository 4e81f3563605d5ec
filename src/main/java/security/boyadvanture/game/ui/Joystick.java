/*
 * On-screen left/right control made of three same-sized overlaid images. setDirection shows the
 * one matching the direction. JoystickListener maps a touch in the right half to right, anywhere
 * else to left, and release to none, and isLeft and isRight read the result.
 */
package security.boyadvanture.game.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import security.boyadvanture.game.MainGame;

public class Joystick extends Group {
	private Image baseImage;
	
	private Image rightImage;
	private Image leftImage;
	
	// 0 = released, 1 = right, 2 = left
	private int direction;
	
	public Joystick(float height) {
		baseImage = new Image(MainGame.atlas.findRegion("joystick"));
		addActor(baseImage);		
		
		float scale = 1.0f;
		// Scales up only, keeping width and height in proportion. For example, 50 px art with
		// height 100 gives scale 2, while taller art keeps its size.
		if(baseImage.getHeight() < height)
		{
			scale = height/baseImage.getHeight();
		}
		
		baseImage.setHeight(baseImage.getHeight()*scale);
		baseImage.setWidth(baseImage.getWidth()*scale);
		
		setSize(baseImage.getWidth(),baseImage.getHeight());
		
		rightImage = new Image(MainGame.atlas.findRegion("joystick_right"));
		// The arrow images take the scaled group size, so all three overlap exactly.
		rightImage.setSize(getWidth(), getHeight());
		addActor(rightImage);
		leftImage = new Image(MainGame.atlas.findRegion("joystick_left"));
		leftImage.setSize(getWidth(), getHeight());
		addActor(leftImage);
		
		setDirection(0);
		addListener(new JoystickListener(this));
	}
	
	final void updateDirection (float x,float y) {
		
		// x is in the joystick's local coordinates. Exactly half counts as left.
		if(x > getWidth()/2){
			setDirection(1);
		}
		else {
			setDirection(2);
		}
	}
	
	final void setDirection(int dir){
		baseImage.setVisible(false);
		rightImage.setVisible(false);
		leftImage.setVisible(false);
		
		if(dir == 0) baseImage.setVisible(true);
		if(dir == 1) rightImage.setVisible(true);
		if(dir == 2) leftImage.setVisible(true);
		direction = dir;
	}
	
	public boolean isLeft() { return direction == 2; }
	public boolean isRight(){ return direction == 1; }
}
