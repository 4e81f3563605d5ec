/*
 * Button group that shows its normal image until touched. PressListener swaps the two images'
 * visibility and sets the pressed flag that isPressed reports.
 */
package security.boyadvanture.game.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ToggleButton extends Group 
{
	Image normalImage;
	Image pressedImage;
	boolean pressed;
	
	public ToggleButton(Image normalImage,Image pressedImage, float height) 
	{
		this.normalImage = normalImage;
		this.pressedImage = pressedImage;
		
		// Only enlarges, and makes both images square. For example, 40 px art with height 64 gives
		// two 64 by 64 images.
		if(normalImage.getHeight() < height){
			normalImage.setSize(height, height);
			pressedImage.setSize(height, height);
		}
		
		addActor(pressedImage);
		// Added last, so the normal image draws on top of the pressed one.
		addActor(normalImage);
		
		setSize(pressedImage.getWidth(), pressedImage.getHeight());
		this.normalImage.setVisible(true);
		this.pressedImage.setVisible(false);
		
		addListener(new PressListener(this));
	}
	
	public boolean isPressed(){ return pressed; }

}
