package security.boyadvanture.core.game.actors.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import security.boyadvanture.game.MainGame;

/**
 * A HUD item: an icon from the atlas, or none, with a line of text to its right.
 */
class IconLabel extends Group {
	private final Label label;

	IconLabel(String region, String text) {
		float x = 0;
		float height = 40;
		if (region != null) {
			Image icon = new Image(MainGame.atlas.findRegion(region));
			addActor(icon);
			x = icon.getWidth() + 6;
			height = icon.getHeight();
		}
		label = new Label(text, new Label.LabelStyle(MainGame.smallFont, Color.WHITE));
		label.setPosition(x, (height - label.getHeight()) / 2);
		addActor(label);
		setSize(x + 90, height);
	}

	void setText(String text) {
		label.setText(text);
	}
}
