/*
 * The title screen: a background stretched over the whole view and a centred Play button that
 * plays the click sound and sends code 1 to the screen's helper.
 */
package security.boyadvanture.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.core.scene.BaseStage;

/**
 * The first screen: Play sends code 1.
 */
public class IntroScreen extends BaseStage {

	public IntroScreen() {
		setBackground(new Image(MainGame.atlas.findRegion("game_bg")), true, true);
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = MainGame.headerFont;
		style.fontColor = Color.WHITE;
		TextButton play = new TextButton("Play", style);
		// The button already has its preferred size from its style, so centring it here uses its
		// real width and height.
		centerActor(play);
		addToHud(play);
		play.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				MainGame.sounds.playSound("click");
				// Without a helper from offerHelper this does nothing, and the click only plays
				// the sound.
				setScreenState(1);
			}
		});
	}
}
