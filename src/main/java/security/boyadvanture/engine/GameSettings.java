package security.boyadvanture.engine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An actor drawn with an AnimatedSprite that it may share with others. paused is true while the
 * level's world is stopped.
 */
public class GameSettings extends Actor {
	public static boolean paused;
	private AnimatedSprite animation;

	public GameSettings(AnimatedSprite animation) {
		setAnimation(animation);
	}

	public void setAnimation(AnimatedSprite animation) {
		this.animation = animation;
		setSize(animation.getWidth(), animation.getHeight());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		animation.act(delta);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		animation.setPosition(getX(), getY());
		animation.setScale(getScaleX(), getScaleY());
		animation.draw(batch, parentAlpha * getColor().a);
	}
}
