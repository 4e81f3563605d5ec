package security.boyadvanture.engine.base;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A body in the level's world. Its x,y is its centre and its children are drawn around it. Each
 * world step update() moves it by its velocity under gravity; the stage then pushes it out of the
 * solids it ran into and reports the actors it overlaps.
 */
public class GameActor extends Group {
	/** World gravity in px/s², scaled by each actor's gravity. */
	public static final float GRAVITY = 2000;
	/** No actor falls below this y. */
	public static float minY = -100000;

	public Vector2 velocity = new Vector2();
	public Vector2 targetVelocity = new Vector2();
	public Vector2 position = new Vector2();
	private final Vector2 acceleration = new Vector2();
	public final Vector2 previous = new Vector2();

	/** Scale of the world gravity; gravityOffset is taken off the world gravity first. */
	public float gravity = 1, gravityOffset;
	/** Cap of the horizontal speed. */
	public float maxSpeed = 100000;
	/** Share of the gap to targetVelocity.x closed per 1/60 s; 0 leaves velocity.x alone. */
	public float friction;
	/** Share of the horizontal speed lost per second. */
	public float drag, airDrag, damping;
	/** Share of the speed kept when a fall is stopped by a solid. */
	public float bounciness, restitution;
	public boolean collidable = true, sensor, immovable, solid;
	public boolean noGravity, noCollision, noInteraction;
	public float collisionPadding, radius;
	/** A body carries and blocks the bodies of lower inertia that touch it. */
	public float inertiaX = 1, inertiaY = 1;
	public boolean active = true, renderable = true, alwaysUpdate, hidden;
	public boolean culled, offScreen;
	public float drawOffsetY, verticalSpeed;

	/** The body this one stands on, or null while it is in the air. */
	public GameActor ground;
	private Actor graphic;

	/**
	 * One world step: gravity, acceleration, friction toward targetVelocity, drag, the speed cap,
	 * then the move. Immovable and solid actors stay where they are.
	 */
	public void update(float dt) {
		if (immovable || solid)
			return;
		if (!noGravity)
			velocity.y -= (GRAVITY + gravityOffset) * gravity * dt;
		velocity.mulAdd(acceleration, dt);
		if (friction > 0)
			velocity.x += (targetVelocity.x - velocity.x) * Math.min(1, friction * 60 * dt);
		velocity.x -= velocity.x * Math.min(1, (drag + airDrag + damping) * dt);
		velocity.x = Math.max(-maxSpeed, Math.min(maxSpeed, velocity.x));
		moveBy(velocity.x * dt, velocity.y * dt);
		if (getY() < minY) {
			setY(minY);
			velocity.y = 0;
		}
	}

	@Override
	protected void positionChanged() {
		position.set(getX(), getY());
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (getStage() != null) {
			Camera camera = getStage().getCamera();
			culled = offScreen = !camera.frustum.boundsInFrustum(getX(), getY(), 0,
					getWidth() / 2 + 200, getHeight() / 2 + 200, 1);
		}
		if (!renderable || hidden || culled)
			return;
		moveBy(0, drawOffsetY);
		super.draw(batch, parentAlpha);
		moveBy(0, -drawOffsetY);
	}

	/** Called for every solid this body runs into. */
	public void onCollide(GameActor other) {
	}

	/** Called when this body runs into the side of a solid. */
	public void onAttach(GameActor other) {
	}

	/** Called when the actor is taken out of the world; other is null then. */
	public void onRemoved(GameActor other) {
	}

	/** Called when a fall ends on a solid. */
	public void onTouchDown() {
	}

	public void addChild(Actor child) {
		addActor(child);
	}

	/** Adds a child centred on the actor. */
	public void addImage(Actor image) {
		image.setPosition(-image.getWidth() / 2, -image.getHeight() / 2);
		addActor(image);
	}

	/** Replaces the actor's main graphic with a centred one; null leaves none. */
	public void setImage(Actor image) {
		if (graphic != null)
			graphic.remove();
		graphic = image;
		if (image != null)
			addImage(image);
	}

	/** A circle of the radius, as a square box of twice its size. */
	public void setRadius(float radius) {
		this.radius = radius;
		setSize(radius * 2, radius * 2);
	}

	/** Sets the speed and the angle in degrees. */
	public void setVelocity(float speed, float angle) {
		velocity.set(speed, 0).setAngleDeg(angle);
	}

	public void setVelocityX(float x) {
		velocity.x = x;
	}

	public void setVelocityY(float y) {
		velocity.y = y;
	}

	public void setAccelerationX(float x) {
		acceleration.x = x;
	}

	public void setAcceleration(float x, float y) {
		acceleration.set(x, y);
	}

	public void pushX(float speed) {
		velocity.x += speed;
	}

	public void jump(float speed) {
		velocity.y = speed;
	}

	/** Turns the actor by the angle over half a second. */
	public void spin(float angle) {
		addAction(Actions.rotateBy(angle, 0.5f));
	}

	public boolean isInAir() {
		return ground == null;
	}

	public float getLeft() {
		return getX() - getWidth() / 2;
	}

	@Override
	public float getRight() {
		return getX() + getWidth() / 2;
	}

	@Override
	public float getTop() {
		return getY() + getHeight() / 2;
	}

	public float getBottom() {
		return getY() - getHeight() / 2;
	}

	/** Whether the two boxes, each grown by its collisionPadding, overlap. */
	public boolean overlaps(GameActor other) {
		return Math.abs(getX() - other.getX()) < (getWidth() + other.getWidth()) / 2 + collisionPadding + other.collisionPadding
				&& Math.abs(getY() - other.getY()) < (getHeight() + other.getHeight()) / 2 + collisionPadding + other.collisionPadding;
	}
}
