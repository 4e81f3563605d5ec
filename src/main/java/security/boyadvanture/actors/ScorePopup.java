/*
 * Floating marker showing an icon and the score, kept in a Group drawn at the actor's position.
 * Each update raises it 50 units per unit of delta and removes it from its Level once its age
 * passes 1.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class ScorePopup extends GameActor {
	private float age;
	private Group group;
	private Level owner;
	
	public ScorePopup(Level owner, int score) {
		group = new Group();
		this.owner = owner;
		immovable = sensor = true;
		
		Image icon = new Image(MainGame.atlas.findRegion("fruit_label"));
		group.addActor(icon);
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = MainGame.titleFont;
		style.fontColor = new Color(0x635b00ff);
		Label scoreLabel = new Label(score + "", style);
		group.addActor(scoreLabel);
		
		scoreLabel.setX(10 + icon.getWidth());
		// Centers the label vertically on the icon: an icon 40 high and a label 30 high give y 5.
		scoreLabel.setY((icon.getHeight() - scoreLabel.getHeight()) / 2);
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		
		moveBy(0, 50 * delta);
		age += delta;
		
		if (age > 1) {
			owner.removeActor(this);
		}
	}
	
	@Override
	public void draw(Batch batch, float delta) {
		super.draw(batch, delta);
		group.setPosition(getX(), getY());
		group.draw(batch, delta);
	}
}
