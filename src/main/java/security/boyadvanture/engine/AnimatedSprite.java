package security.boyadvanture.engine;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;

/**
 * Frame animation cut from one sheet, row by row, into cells of frameW x frameH. A clip is a
 * sequence of frame numbers played at fps; callbacks hear each frame and the end of a clip that
 * does not loop.
 */
public class AnimatedSprite extends Actor {
	private TextureRegion[] frames = new TextureRegion[0];
	private int[] sequence = {0};
	private int position;
	private boolean loop;
	private boolean ended;
	private float fps = 12;
	private float time;
	private final Array<AnimationCallback> callbacks = new Array<>();

	public AnimatedSprite() {
	}

	public AnimatedSprite(TextureRegion region, int frameW, int frameH) {
		TextureRegion[][] cells = region.split(frameW, frameH);
		frames = new TextureRegion[cells.length * (cells.length == 0 ? 0 : cells[0].length)];
		int i = 0;
		for (TextureRegion[] row : cells)
			for (TextureRegion cell : row)
				frames[i++] = cell;
		setSize(frameW, frameH);
	}

	public void setFrames(int[] sequence, boolean loop) {
		this.sequence = sequence;
		this.loop = loop;
		position = 0;
		time = 0;
		ended = false;
		for (int i = 0; i < callbacks.size; i++)
			callbacks.get(i).onAnimFrame(getFrame());
	}

	/**
	 * Plays frames a to b in order.
	 */
	public void playRange(int a, int b, boolean loop) {
		int[] range = new int[b - a + 1];
		for (int i = 0; i < range.length; i++)
			range[i] = a + i;
		setFrames(range, loop);
	}

	/**
	 * Holds one frame; as a clip of one frame that does not loop, it ends on the next step.
	 */
	public void setFrame(int frame) {
		setFrames(new int[] {frame}, false);
	}

	public int getFrame() {
		return sequence[position];
	}

	public TextureRegion getFrame(int frame) {
		return frames[frame];
	}

	public void setFps(float fps) {
		this.fps = fps;
	}

	public void addCallback(AnimationCallback callback) {
		callbacks.add(callback);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (ended)
			return;
		time += delta;
		while (!ended && time >= 1 / fps) {
			time -= 1 / fps;
			if (position + 1 < sequence.length)
				position++;
			else if (loop)
				position = 0;
			else {
				ended = true;
				for (int i = 0; i < callbacks.size; i++)
					callbacks.get(i).onAnimEnd();
				return;
			}
			for (int i = 0; i < callbacks.size; i++)
				callbacks.get(i).onAnimFrame(getFrame());
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (getFrame() >= frames.length)
			return;
		batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
		batch.draw(frames[getFrame()], getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}

	/**
	 * Steps the clip and draws it centred on the sprite's position, for sprites that are not in a
	 * stage.
	 */
	public void render(Batch batch, float delta) {
		act(delta);
		moveBy(-getWidth() / 2, -getHeight() / 2);
		draw(batch, 1);
		moveBy(getWidth() / 2, getHeight() / 2);
	}
}
