/*
 * Moves the world camera toward the followed actor each step and holds the view inside the level
 * bounds. update, lookAt and setZoom all end in clamp, which also refreshes the camera's matrices.
 */
package security.boyadvanture.core.scene;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * The world camera: it follows one actor and keeps the view inside the level's bounds.
 */
public class GameCamera {
	public final OrthographicCamera orthoCamera;
	private Actor target;
	private Rectangle bounds;

	GameCamera(OrthographicCamera orthoCamera) {
		this.orthoCamera = orthoCamera;
	}

	public void follow(Actor target) {
		this.target = target;
	}

	public void lookAt(float x, float y) {
		orthoCamera.position.set(x, y, 0);
		clamp();
	}

	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}

	public void setZoom(float zoom) {
		orthoCamera.zoom = zoom;
		clamp();
	}

	/**
	 * Closes a share of the gap to the target each step, then clamps.
	 */
	void update(float delta) {
		if (target != null) {
			// At 60 fps the share is 0.1, so a tenth of the gap closes each frame; a delta of 1/6
			// s or more snaps straight to the target.
			float share = Math.min(1, 6 * delta);
			orthoCamera.position.x += (target.getX() - orthoCamera.position.x) * share;
			// The +100 aims above the target, so the followed actor shows below the view's centre.
			orthoCamera.position.y += (target.getY() + 100 - orthoCamera.position.y) * share;
		}
		clamp();
	}

	private void clamp() {
		if (bounds != null) {
			// The view size includes zoom, so a zoom of 2 needs bounds twice as large before the
			// camera can move.
			orthoCamera.position.x = clampAxis(orthoCamera.position.x, bounds.x, bounds.width, orthoCamera.viewportWidth * orthoCamera.zoom);
			orthoCamera.position.y = clampAxis(orthoCamera.position.y, bounds.y, bounds.height, orthoCamera.viewportHeight * orthoCamera.zoom);
		}
		orthoCamera.update();
	}

	private static float clampAxis(float value, float start, float size, float view) {
		// For bounds starting at 0 and 2000 wide with a 960 view, the centre stays between 480 and
		// 1520; a view at least as wide as the bounds is centred on them.
		if (view >= size)
			return start + size / 2;
		return Math.max(start + view / 2, Math.min(start + size - view / 2, value));
	}
}
