/*
 * Sensor barrier 128 units high. Its row of "finish_block" images, stop sign and hidden coin label
 * live in one Group, which draw moves to the actor's position each frame. Callers set the label
 * text with setRequiredCoins, flash it with showLabel, and open the gate with unlock, which sets
 * the flag and hides only the stop sign. Update hides the label again once its timer runs out.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class CoinGate extends GameActor {
	private Group blockGroup;
	private float hideTimer;
	private boolean unlocked;
	private Label label;
	private Image stopSign;
	
	public CoinGate(int width) {
		blockGroup = new Group();
		unlocked = false;
		
		setSize(width, 128);
		sensor = immovable = true;
		// Integer division drops any remainder: width 200 gives 3 blocks covering 192 units.
		int blocks = width / 64;
		Image iconBlock;
		
		for (int i = 0; i < blocks; i ++) {
			iconBlock = new Image(MainGame.atlas.findRegion("finish_block"));
			// Group children are laid out around the actor's coordinates, so the first block
			// starts half the width to the left.
			iconBlock.setX(i * 64 - getWidth() / 2);
			iconBlock.setY(-getHeight() / 2);
			blockGroup.addActor(iconBlock);
		}
		
		stopSign = new Image(MainGame.atlas.findRegion("stop_sign"));
		blockGroup.addActor(stopSign);
		stopSign.setX(-getWidth() / 2);
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = MainGame.titleFont;
		style.fontColor = new Color(0xffffffff);
		label = new Label("", style);
		blockGroup.addActor(label);
		label.setX(stopSign.getX() + stopSign.getWidth());
		label.setY(getHeight());
		label.setVisible(false);
	}
	
	@Override
	public void update(float delta) {
		if (hideTimer > 0) {
			hideTimer -= delta;
			if (hideTimer <= 0) {
				label.setVisible(false);
			}
		}
		
		super.update(delta);
	}
	
	public void setRequiredCoins(int coins) {
		label.setText("Need " + coins + " coins");
	}
	
	public boolean isUnlocked() {
		return unlocked;
	}
	
	public void unlock() {
		unlocked = true;
		stopSign.setVisible(false);
	}
	
	/**
	 * Each call restarts the 0.2 timer, so calling it every frame keeps the label shown.
	 */
	public void showLabel() {
		label.setVisible(true);
		hideTimer = 0.2f;
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		blockGroup.setPosition(getX(), getY());
		blockGroup.draw(batch, delta);
	}
}
