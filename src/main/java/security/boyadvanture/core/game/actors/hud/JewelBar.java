package security.boyadvanture.core.game.actors.hud;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import security.boyadvanture.game.MainGame;

/**
 * Three jewel slots, dimmed until their jewel is collected.
 */
public class JewelBar extends Group {
	private final Image[] slots = new Image[3];

	public JewelBar() {
		TextureRegion jewels = MainGame.atlas.findRegion("jewels");
		for (int i = 0; i < 3; i++) {
			slots[i] = new Image(new TextureRegion(jewels, i * 46, 0, 46, 46));
			slots[i].setPosition(i * 50, 0);
			slots[i].setOrigin(23, 23);
			slots[i].setColor(0, 0, 0, 0.5f);
			addActor(slots[i]);
		}
		setSize(146, 46);
	}

	/** Lights the slot of jewel id 1 to 3, with a short pop when animate is set. */
	public void setJewel(int id, boolean animate) {
		Image slot = slots[id - 1];
		slot.setColor(1, 1, 1, 1);
		if (animate)
			slot.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1, 1, 0.2f)));
	}

	public void addJewel(int id) {
		setJewel(id, true);
	}
}
