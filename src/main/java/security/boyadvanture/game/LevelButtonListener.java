/*
 * Gives a LevelButton press feedback and reports selection: the content shrinks to 96% while a
 * pointer is down inside its bounds, goes back to full size when dragged out, and a release inside
 * the bounds passes the level to the button's LevelSelectListener.
 */
package security.boyadvanture.game;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class LevelButtonListener extends ClickListener {
	final LevelButton button;

	LevelButtonListener(LevelButton button) {
		this.button = button;
	}

	@Override
	public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
		// Check bounds
		if (x < 0 || x >= this.button.content.getWidth() || y < 0 || y >= this.button.content.getHeight()) {}
		else{
			this.button.content.setScale(.96f);
		}
		// Calling super keeps ClickListener's own pressed and over tracking working.
		return super.touchDown(event, x, y, pointer, button);
	}
	
	@Override
	public void touchDragged (InputEvent event, float x, float y, int pointer) {
		// Reset the scale when dragged outside the pressable area
		if (x < 0 || x >= this.button.content.getWidth() || y < 0 || y >= this.button.content.getHeight()) {
			this.button.content.setScale(1f);
		}else{
			this.button.content.setScale(.96f);
		}
		
		super.touchDragged(event, x, y, pointer);
	}
	
	@Override
	public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
		// Ignore if outside button pressable area
		if (x < 0 || x >= this.button.content.getWidth() || y < 0 || y >= this.button.content.getHeight()) {
			// IGNORE
		}else {
			if (this.button.listener != null)
				this.button.listener.onLevelSelected(this.button.level);
		}
		// Reset on every release, inside or outside, so the tile never stays shrunk.
		this.button.content.setScale(1f);
		super.touchUp(event, x, y, pointer, button);
	}
}
