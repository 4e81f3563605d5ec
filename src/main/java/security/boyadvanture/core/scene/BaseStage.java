package security.boyadvanture.core.scene;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.FitViewport;

import security.boyadvanture.GameEventHandler;
import security.boyadvanture.core.DisplayConfig;
import security.boyadvanture.engine.GameSettings;
import security.boyadvanture.engine.base.GameActor;

/**
 * A screen with a world stage seen through the level camera and a UI stage in design units on top
 * of it. It steps the world's physics, reports collisions, runs posted events and hands numeric
 * codes to its helper.
 */
public class BaseStage extends InputAdapter implements Screen {
	/** Longest physics step, so a fall never passes through a 32 px platform. */
	private static final float STEP = 1 / 120f;

	protected final OrthographicCamera mapCamera = new OrthographicCamera();
	protected final GameCamera camera = new GameCamera(mapCamera);
	protected final Stage worldStage = new Stage(new FitViewport(DisplayConfig.width, DisplayConfig.height, mapCamera));
	protected final Stage uiStage = new Stage(new FitViewport(DisplayConfig.width, DisplayConfig.height));
	/** Everything shown over the world. */
	protected final Group hud = uiStage.getRoot();
	private final InputMultiplexer input = new InputMultiplexer(uiStage, this, worldStage);
	private GameEventHandler helper;
	private final Array<String> eventNames = new Array<>();
	private final Array<Float> eventTimes = new Array<>();
	private Image background;
	private boolean worldPaused, levelComplete, levelFailed, shown;

	public void offerHelper(GameEventHandler helper) {
		this.helper = helper;
	}

	/** Sends the code to the helper, if one is set. */
	public void setScreenState(int code) {
		if (helper != null)
			helper.onEvent(code);
	}

	/** onEvent(name) runs once the delay in seconds has passed, paused world or not. */
	public void postEvent(String name, float delay) {
		eventNames.add(name);
		eventTimes.add(delay);
	}

	protected void onEvent(String name) {
	}

	protected void onMessage(String message) {
	}

	/** A body ran into a solid, or two actors overlap. */
	protected void onCollision(GameActor a, GameActor b, float delta) {
	}

	public void addActor(Actor actor) {
		worldStage.addActor(actor);
	}

	/** A solid actor stops every body that runs into it. */
	public void addActor(Actor actor, boolean solid) {
		addActor(actor);
		if (solid && actor instanceof GameActor)
			((GameActor) actor).solid = ((GameActor) actor).immovable = true;
	}

	public void removeActor(Actor actor) {
		if (actor.remove() && actor instanceof GameActor)
			((GameActor) actor).onRemoved(null);
	}

	/** Adds over the world, in design units. */
	public void addToHud(Actor actor) {
		uiStage.addActor(actor);
	}

	public void removeFromHud(Actor actor) {
		actor.remove();
	}

	public void centerActor(Actor actor) {
		actor.setPosition((getViewWidth() - actor.getWidth()) / 2, (getViewHeight() - actor.getHeight()) / 2);
	}

	public float getViewWidth() {
		return uiStage.getViewport().getWorldWidth();
	}

	public float getViewHeight() {
		return uiStage.getViewport().getWorldHeight();
	}

	/** Where a world height shows on the UI stage. */
	public float toScreenY(float worldY) {
		Vector2 point = worldStage.stageToScreenCoordinates(new Vector2(0, worldY));
		return uiStage.screenToStageCoordinates(point).y;
	}

	public Array<Actor> getWorldActors() {
		return worldStage.getRoot().getChildren();
	}

	/** Draws the image behind the world, stretched to the view's width and height as asked. */
	public void setBackground(Image image, boolean fillWidth, boolean fillHeight) {
		background = image;
		if (fillWidth)
			image.setWidth(getViewWidth());
		if (fillHeight)
			image.setHeight(getViewHeight());
	}

	public void pauseWorld() {
		worldPaused = GameSettings.paused = true;
	}

	public void resumeWorld() {
		worldPaused = GameSettings.paused = false;
	}

	public boolean isWorldPaused() {
		return worldPaused;
	}

	public void setLevelComplete(boolean complete) {
		levelComplete = complete;
	}

	public boolean isLevelComplete() {
		return levelComplete;
	}

	public void setLevelFailed(boolean failed) {
		levelFailed = failed;
	}

	public boolean isLevelFailed() {
		return levelFailed;
	}

	public boolean isSolid(Vector2 point) {
		Array<Actor> actors = getWorldActors();
		for (int i = 0; i < actors.size; i++)
			if (actors.get(i) instanceof GameActor) {
				GameActor body = (GameActor) actors.get(i);
				if (body.solid && body.active && Math.abs(point.x - body.getX()) < body.getWidth() / 2
						&& Math.abs(point.y - body.getY()) < body.getHeight() / 2)
					return true;
			}
		return false;
	}

	/** How far below the point the first solid lies, in steps, at most max. */
	public float distanceToGround(Vector2 point, float step, float max) {
		Vector2 probe = new Vector2(point);
		for (float distance = 0; distance < max; distance += step) {
			probe.y = point.y - distance;
			if (isSolid(probe))
				return distance;
		}
		return max;
	}

	/** Whether the chaser can walk to the target: no wall and no gap between them. */
	public boolean canChase(GameActor chaser, GameActor target, float step) {
		float direction = Math.signum(target.getX() - chaser.getX());
		Vector2 probe = new Vector2();
		for (float x = chaser.getX(); (target.getX() - x) * direction > 0; x += step * direction) {
			if (isSolid(probe.set(x, chaser.getY())) || !isSolid(probe.set(x, chaser.getBottom() - 4)))
				return false;
		}
		return true;
	}

	/** Posted events, then the world's physics and collisions unless it is paused. */
	protected void act(float delta) {
		for (int i = 0; i < eventNames.size && shown; ) {
			float left = eventTimes.get(i) - delta;
			if (left > 0) {
				eventTimes.set(i++, left);
				continue;
			}
			String name = eventNames.removeIndex(i);
			eventTimes.removeIndex(i);
			onEvent(name);
		}
		if (worldPaused || !shown)
			return;
		worldStage.act(delta);
		Array<GameActor> bodies = new Array<>();
		for (int i = 0; i < getWorldActors().size; i++)
			if (getWorldActors().get(i) instanceof GameActor)
				bodies.add((GameActor) getWorldActors().get(i));
		for (float left = delta; left > 0; left -= STEP)
			step(bodies, Math.min(STEP, left));
		for (int i = 0; i < bodies.size; i++)
			for (int j = i + 1; j < bodies.size; j++) {
				GameActor a = bodies.get(i), b = bodies.get(j);
				if (a.getStage() != null && b.getStage() != null && interacts(a) && interacts(b)
						&& !(isStatic(a) && isStatic(b)) && a.overlaps(b))
					onCollision(a, b, delta);
			}
		camera.update(delta);
	}

	private static boolean interacts(GameActor body) {
		return body.active && !body.noInteraction && !body.solid;
	}

	private static boolean isStatic(GameActor body) {
		return body.immovable || body.solid;
	}

	private static boolean isBody(GameActor body) {
		return body.active && !isStatic(body) && !body.sensor && !body.noCollision;
	}

	/** Moves every body once, then pushes each out of the solids and heavier bodies it entered. */
	private void step(Array<GameActor> bodies, float dt) {
		for (int i = 0; i < bodies.size; i++)
			bodies.get(i).previous.set(bodies.get(i).getX(), bodies.get(i).getY());
		for (int i = 0; i < bodies.size; i++)
			if (bodies.get(i).active && bodies.get(i).getStage() != null)
				bodies.get(i).update(dt);
		for (int i = 0; i < bodies.size; i++)
			if (isBody(bodies.get(i)) && bodies.get(i).getStage() != null)
				resolve(bodies.get(i), bodies, dt);
	}

	private void resolve(GameActor body, Array<GameActor> bodies, float dt) {
		boolean wasGrounded = body.ground != null;
		body.ground = null;
		for (int i = 0; i < bodies.size; i++) {
			GameActor other = bodies.get(i);
			if (other == body || !other.active || other.noCollision || other.sensor || other.getStage() == null
					|| !(other.solid || other.inertiaY > body.inertiaY))
				continue;
			float w = (body.getWidth() + other.getWidth()) / 2, h = (body.getHeight() + other.getHeight()) / 2;
			if (Math.abs(body.getX() - other.getX()) >= w || Math.abs(body.getY() - other.getY()) >= h)
				continue;
			if (body.previous.y - body.getHeight() / 2 >= other.previous.y + other.getHeight() / 2 - 0.5f) {
				body.setY(other.getTop() + body.getHeight() / 2);
				body.moveBy(other.getX() - other.previous.x, 0);
				body.ground = other;
				if (body.velocity.y < 0) {
					if (!wasGrounded)
						body.onTouchDown();
					body.velocity.y = -body.velocity.y * body.restitution;
					if (body.velocity.y < 60)
						body.velocity.y = 0;
				}
			} else if (body.previous.y + body.getHeight() / 2 <= other.previous.y - other.getHeight() / 2 + 0.5f) {
				body.setY(other.getY() - h);
				body.velocity.y = Math.min(0, body.velocity.y);
			} else {
				body.setX(body.getX() < other.getX() ? other.getX() - w : other.getX() + w);
				body.velocity.x = 0;
				body.onAttach(other);
			}
			body.onCollide(other);
			onCollision(body, other, dt);
			if (body.getStage() == null)
				return;
		}
	}

	@Override
	public void render(float delta) {
		delta = Math.min(delta, 1 / 20f);
		act(delta);
		uiStage.act(delta);
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if (background != null) {
			uiStage.getViewport().apply();
			Batch batch = uiStage.getBatch();
			batch.setProjectionMatrix(uiStage.getCamera().combined);
			batch.begin();
			background.draw(batch, 1);
			batch.end();
		}
		worldStage.getViewport().apply();
		worldStage.draw();
		uiStage.getViewport().apply();
		uiStage.draw();
	}

	@Override
	public void show() {
		GameSettings.paused = worldPaused;
		shown = true;
		Gdx.input.setInputProcessor(input);
	}

	@Override
	public void resize(int width, int height) {
		worldStage.getViewport().update(width, height);
		uiStage.getViewport().update(width, height, true);
		camera.update(0);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/** The screen is let go once the event that replaced it has finished. */
	@Override
	public void hide() {
		shown = false;
		Gdx.app.postRunnable(this::dispose);
	}

	@Override
	public void dispose() {
		worldStage.dispose();
		uiStage.dispose();
	}
}
