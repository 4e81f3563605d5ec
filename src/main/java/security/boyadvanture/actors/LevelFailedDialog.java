/*
 * Shows the level-failed overlay. The constructor builds everything at the given size: a fading
 * dim layer, a central black panel, a title that drops in from the top, a hero icon, and menu and
 * replay buttons that start fully transparent. act counts elapsed seconds and, once 1 s has
 * passed, fades the two buttons in over 0.5 s exactly once. The buttons fire "menu" and "replay"
 * GameEvents from this group through their listeners.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import security.boyadvanture.game.MainGame;

public class LevelFailedDialog extends Group {
	private Image dimBackground;
	private Image blackPanel;
	private ImageButton menuButton;
	private ImageButton replayButton;

	private Image failedImage;
	private Image heroIcon;

	private int lastState;
	private int state;
	private float elapsed;

	public LevelFailedDialog(float passedWidth, float passedHeight) {
		failedImage = new Image(MainGame.atlas.findRegion("level_failed"));
		// Sizing comes first because every position below reads getWidth and getHeight.
		setSize(passedWidth, passedHeight);
		Pixmap dimPixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		dimPixmap.setColor(0, 0, 0, 0.8f);
		dimPixmap.fillRectangle(0, 0, 2, 2);
		Pixmap blackPixmap = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		blackPixmap.setColor(0, 0, 0, 1);
		blackPixmap.fillRectangle(0, 0, 2, 2);
		this.dimBackground = new Image(new Texture(dimPixmap));
		this.dimBackground.setSize(getWidth(), getHeight());
		this.blackPanel = new Image(new Texture(blackPixmap));
		this.blackPanel.setSize(getWidth() / 2, getHeight());
		this.blackPanel.setPosition(getWidth() / 2 - this.blackPanel.getWidth() / 2, 0);

		dimPixmap.dispose();
		blackPixmap.dispose();

		// Fades to actor alpha 0.5 over 0.3 s. Multiplied by the pixmap's 0.8 alpha, this gives
		// about 0.4 opacity.
		this.dimBackground.setColor(1, 1, 1, 0);
		addActor(this.dimBackground);
		addActor(this.blackPanel);
		this.dimBackground.addAction(Actions.alpha(0.5f, 0.3f));

		this.failedImage.setX((getWidth() - this.failedImage.getWidth()) / 2);
		// Starts with its bottom on the top edge, just out of view. It then eases to 80 below the
		// top over 0.4 s, and the swing interpolation overshoots slightly before settling.
		this.failedImage.setY(getHeight());
		addActor(this.failedImage);
		this.failedImage.addAction(Actions.moveTo(this.failedImage.getX(), getHeight() - this.failedImage.getHeight() - 80, 0.4f, Interpolation.swing));


		heroIcon = new Image(MainGame.atlas.findRegion("hero_icon"));
		// Centred, then nudged 12 right and 5 up.
		heroIcon.setX(12.0f + (getWidth() - heroIcon.getWidth()) / 2);
		heroIcon.setY(5.0f + ((getHeight() / 2) - (heroIcon.getHeight() / 2)));
		addActor(heroIcon);

		menuButton = new ImageButton(new TextureRegionDrawable(MainGame.atlas.findRegion("menu")),
				new TextureRegionDrawable(MainGame.atlas.findRegion("menu_down")));
		// Menu's right edge sits half a button width left of centre, and replay's left edge half
		// its width right of centre. For example, a width of 800 with 100-wide buttons gives menu
		// x 250 and replay x 450.
		menuButton.setX(getWidth() / 2 - menuButton.getWidth() - (menuButton.getWidth() / 2));
		menuButton.setY(110);
		// Transparent until fadeInButtons runs. The same is done for replay.
		menuButton.setColor(1, 1, 1, 0);
		addActor(menuButton);

		menuButton.addListener(new OwnerMenuListener(this));

		replayButton = new ImageButton(new TextureRegionDrawable(MainGame.atlas.findRegion("replay")),
				new TextureRegionDrawable(MainGame.atlas.findRegion("replay_down")));
		replayButton.setX(getWidth() / 2 + (replayButton.getWidth() / 2));
		replayButton.setY(110);
		replayButton.setColor(1, 1, 1, 0);
		addActor(replayButton);

		replayButton.addListener(new OwnerRetryListener(this));
	}

	private void fadeInButtons() {
		menuButton.addAction(Actions.alpha(1, 0.5f));
		replayButton.addAction(Actions.alpha(1, 0.5f));
	}

	/**
	 * lastState starts at 0, so the first frame moves to state 1, which has no step. State 2 is
	 * latched once 1 s has passed, so the fade runs once.
	 */
	public void act(float delta) {
		super.act(delta);
		this.elapsed += delta;

		if (this.state != 2) {
			if (this.elapsed < 1) {
				this.state = 1;
			} else {
				this.state = 2;
			}
		}

		if (this.state != this.lastState) {
			this.lastState = this.state;

			if (this.state == 2) {
				fadeInButtons();
			}
		}
	}
}
