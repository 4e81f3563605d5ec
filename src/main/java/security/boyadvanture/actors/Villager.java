/*
 * Non-player character with a looping sprite, dialogue messages and a script. It becomes engaged
 * when engage attaches the hero and a button and fires "meet_hero". Update releases the engagement
 * and hides the button once the hero is more than 100 units away. Subclasses choose frames in
 * setupFrames.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.GameEvent;
import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class Villager extends GameActor {
	protected int[] frames;
	protected int frame;
	private AnimatedSprite sprite;
	private boolean engaged, done;
	private Image image;
	private Hero hero;
	private ImageButton button;
	private Array messages;
	private Script script;
	
	public Villager() {
		sprite = new AnimatedSprite(MainGame.atlas.findRegion("other"), 100, 100);
		// Runs from the constructor before sprite.setFrames and getFrame read frames and frame, so
		// subclasses must set both here.
		setupFrames();
		setSize(60, 78);
		setImage(sprite);
		sprite.setFps(15);
		sprite.setFrames(frames, true);
		image = new Image(sprite.getFrame(frame));
	}
	
	public Array getMessages() {
		return messages;
	}
	
	@Override
	public void update(float delta) {
		super.update(delta);
		
		if (hero != null) {
			float dst = Vector2.dst2(getX(), getY(), hero.getX(), hero.getY());
			
			// the hero walked away
			if (dst > 100 * 100) {
				button.setVisible(false);
				button = null;
				hero = null;
				engaged = false;
			}
		}
	}
	
	public void setMessages(Array messages) {
		this.messages = messages;
	}
	
	public void engage(Hero hero, ImageButton button) {
		this.hero = hero;
		this.button = button;
		// Centers the button horizontally on getX and sets it at the villager's top.
		button.setPosition(getX() - button.getWidth() / 2, getTop());
		engaged = true;
		fire(new GameEvent("meet_hero"));
	}
	
	protected void setupFrames() {
		
	}
	
	public Image getImage() {
		return image;
	}
	
	public Script getScript() {
		return script;
	}
	
	public boolean isFree() {
		return !done && !engaged;
	}
}
