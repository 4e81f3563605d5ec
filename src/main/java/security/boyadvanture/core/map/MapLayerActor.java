package security.boyadvanture.core.map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.renderers.OrthogonalTiledMapRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * One layer of a tiled map in the world stage: a tile layer is drawn through the camera, an
 * object layer only hands out its objects.
 */
public class MapLayerActor extends Actor {
	private final OrthographicCamera camera;
	private final MapLayer layer;
	private final OrthogonalTiledMapRenderer renderer;

	public MapLayerActor(OrthographicCamera camera, TiledMap map, int layerIndex, Batch batch) {
		this.camera = camera;
		layer = map.getLayers().get(layerIndex);
		renderer = new OrthogonalTiledMapRenderer(map, batch);
	}

	/** The objects of an object layer; null for a tile layer. */
	public MapObjects getObjects() {
		return layer instanceof TiledMapTileLayer ? null : layer.getObjects();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (layer instanceof TiledMapTileLayer && layer.isVisible()) {
			renderer.setView(camera);
			renderer.renderTileLayer((TiledMapTileLayer) layer);
		}
	}
}
