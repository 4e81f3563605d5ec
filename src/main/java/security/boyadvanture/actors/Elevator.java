/*
 * A moving platform that loops through its waypoints along one axis at a time. start aims at the
 * next waypoint, and update advances the target whenever the platform is within reach of it.
 * advanceTarget sets a fixed speed of 200 toward the target and clears the acceleration.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;

public class Elevator extends GameActor {
	private Array<Vector2> waypoints;
	private boolean moving = false;
	private int waypointIndex;
	private Vector2 target;
	private float arriveDistance;
	public float speed;

	public Elevator() {
		super();
		waypoints = new Array<>();
		gravity = 0;
		friction = 0;
		inertiaX = 100;
		inertiaY = 100;
		this.setSize(192, 29);
		Image image = new Image(MainGame.atlas.findRegion("elevator"));
		addImage(image);
		// This is compared against the squared distance, so 100 means within 10 units of the
		// target.
		arriveDistance = 100;
	}

	private void advanceTarget() {
		waypointIndex++;
		// Wraps around, so the waypoints form a closed loop.
		if (waypointIndex == waypoints.size) {
			waypointIndex = 0;
		}
		target = waypoints.get(waypointIndex);
		Vector2 desiredMovement = target.cpy().sub(position);
		// Only the larger axis is kept, so an offset of (300, 40) becomes (300, 0) and gives a
		// velocity of (200, 0). When both magnitudes are equal, both are kept and the platform
		// moves diagonally.
		if (Math.abs(desiredMovement.x) > Math.abs(desiredMovement.y)) {
			desiredMovement.y = 0;
		}
		if (Math.abs(desiredMovement.y) > Math.abs(desiredMovement.x)) {
			desiredMovement.x = 0;
		}
		velocity = desiredMovement.nor().scl(200);
		setAcceleration(0, 0);
	}

	/**
	 * The index is reset to 0 and then incremented, so travel begins toward waypoint 1, or toward
	 * waypoint 0 when it is the only one. This needs at least one waypoint.
	 */
	public void start() {
		waypointIndex = 0;
		advanceTarget();
		moving = true;
	}

	@Override
	public void update(float delta) {
		// The moving flag also keeps the still-null target from being read before start.
		if (moving && Math.abs(position.dst2(target)) < arriveDistance) {
			advanceTarget();
		}
		super.update(delta);
	}

	public void addWaypoint(float x, float y) {
		waypoints.add(new Vector2(x, y));
	}

	public void addWaypoint(Vector2 point) {
		addWaypoint(point.x, point.y);
	}
}
