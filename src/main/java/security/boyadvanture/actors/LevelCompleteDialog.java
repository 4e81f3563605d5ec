/*
 * Shows the level-complete overlay as a timed sequence. The caller sizes the group, then calls
 * buildLayout, which creates every child. Some children are added hidden or held back until their
 * step, and act then reveals them in order. act counts elapsed seconds into phases: under 1 s the
 * title slides in, from 1 to 2 s the jewel rack appears with the taken jewels, from 2 to 2.5 s the
 * collected jewels are shown, and after that the buttons fade in. The three buttons fire "done",
 * "replay" or "next" GameEvents from this group.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.game.MainGame;

public class LevelCompleteDialog extends Group {
	private Image dimBackground;
	private Image blackPanel;
	private Image coinLabel;
	private Label percentLabel;
	private Image blueJewel;
	private Image greenJewel;
	private Image purpleJewel;
	private ImageButton menuButton;
	private ImageButton nextButton;
	/**
	 * Phase whose step last ran. It starts at 0 while phase starts at 1, so the first act call
	 * runs phase 1's step.
	 */
	private int lastPhase;
	private Group jewelsRack;
	private ImageButton replayButton;
	private float elapsed;
	private Image levelCompletedImage;
	/**
	 * Current timeline step. 6 is final: once reached, act no longer recomputes it.
	 */
	private int phase = 1;
	private Array<Integer> collectedJewels;
	private Array<Integer> takenJewels;
	private int coinsCollected;
	private int totalCoins;
	private float coinShare;

	public LevelCompleteDialog(int coinsCollected, int totalCoins, Array<Integer> takenJewels, Array<Integer> collectedJewels) {
		this.collectedJewels = collectedJewels;
		this.takenJewels = takenJewels;
		this.coinsCollected = coinsCollected;
		this.totalCoins = totalCoins;
		// The float cast keeps the fraction: 3 coins of 10 give 0.3, not integer 0. A totalCoins
		// of 0 gives Infinity, or NaN when coinsCollected is also 0.
		this.coinShare = ((float)coinsCollected) / totalCoins;
	}

	private void revealButtons() {
		 // buildLayout placed the rack a tenth of its width right of centre. This slides it to
		 // exact centre over 1 s. For example, with a group width of 800 and a rack width of 400
		 // it moves from x 240 to 200.
		 jewelsRack.addAction(Actions.moveTo((getWidth() - jewelsRack.getWidth()) / 2, jewelsRack.getY(), 1, Interpolation.fade));
		// Alpha is zeroed before the button is made visible, so it never shows at full opacity
		// before the 1 s fade starts. The same is done for each button.
		replayButton.setColor(1, 1, 1, 0);
		replayButton.setVisible(true);
		replayButton.addAction(Actions.alpha(1, 1));
		menuButton.setColor(1, 1, 1, 0);
		menuButton.setVisible(true);
		menuButton.addAction(Actions.alpha(1, 1));
		nextButton.setColor(1, 1, 1, 0);
		nextButton.setVisible(true);
		nextButton.addAction(Actions.alpha(1, 1));
	}

	/**
	 * The rack is added to this group only here, at phase 2. Ids 1, 2 and 3 show the blue, green
	 * and purple jewel; any other id is ignored. Duplicates just repeat setVisible.
	 */
	private void showTakenJewels() {
		addActor(jewelsRack);

		for(int jewelId : takenJewels) {
			if (jewelId == 1) {
				blueJewel.setVisible(true);
			}

			if (jewelId == 2) {
				greenJewel.setVisible(true);
			}

			if (jewelId == 3) {
				purpleJewel.setVisible(true);
			}
		}
	}

	/**
	 * Same id mapping as the taken jewels. It only ever shows jewels and never hides them, so
	 * jewels shown at phase 2 stay visible.
	 */
	private void showCollectedJewels() {
		for(int jewelId : collectedJewels) {
			if (jewelId == 1) {
				blueJewel.setVisible(true);
			}

			if (jewelId == 2) {
				greenJewel.setVisible(true);
			}

			if (jewelId == 3) {
				purpleJewel.setVisible(true);
			}
		}
	}

	private void slideInLevelCompleted() {
		// The title starts 10 above the top edge. Here it is added to the group and eased down
		// over 0.4 s until its top sits 86 below the group's top.
		levelCompletedImage.addAction(Actions.moveTo(levelCompletedImage.getX(), getHeight() - levelCompletedImage.getHeight() - 86, 0.4f, Interpolation.fade));
		addActor(levelCompletedImage);
	}


	/**
	 * Reads getWidth and getHeight throughout, so the group must be sized first, and this must run
	 * before the first act call, which uses the title, rack and buttons.
	 */
	public void buildLayout() {
		// Each 2x2 pixmap is filled with one colour and stretched by its Image to any size. Each
		// Texture is built from its pixmap before the pixmap is disposed below.
		Pixmap dimPixmap = new Pixmap(2, 2, Format.RGBA8888);
		dimPixmap.setColor(0, 0, 0, 0.8f);
		dimPixmap.fillRectangle(0, 0, 2, 2);
		Pixmap blackPixmap = new Pixmap(2, 2, Format.RGBA8888);
		blackPixmap.setColor(0, 0, 0, 1);
		blackPixmap.fillRectangle(0, 0, 2, 2);
		dimBackground = new Image(new Texture(dimPixmap));
		dimBackground.setSize(getWidth(), getHeight());
		blackPanel = new Image(new Texture(blackPixmap));
		blackPanel.setSize(getWidth() / 2, getHeight());
		blackPanel.setPosition(getWidth() / 2 - blackPanel.getWidth() / 2, 0);

		dimPixmap.dispose();
		blackPixmap.dispose();

		// The dim layer starts fully transparent and fades to actor alpha 0.5 over 0.3 s. Combined
		// with the pixmap's 0.8 alpha, this gives about 0.4 opacity.
		dimBackground.setColor(1, 1, 1, 0);
		addActor(dimBackground);
		addActor(blackPanel);
		dimBackground.addAction(Actions.alpha(0.5f, 0.3f));

		levelCompletedImage = new Image(MainGame.atlas.findRegion("level_completed"));
		levelCompletedImage.setX((getWidth() - levelCompletedImage.getWidth()) / 2);
		// Kept just above the top edge, and not yet added to the group, until phase 1 slides it
		// in.
		levelCompletedImage.setY(getHeight() + 10);
		jewelsRack = new Group();
		Image rackImage = new Image(MainGame.atlas.findRegion("jewels_rack2"));
		jewelsRack.addActor(rackImage);
		jewelsRack.setSize(rackImage.getWidth(), rackImage.getHeight());
		// The rack sits a tenth of its width right of centre and 40 below the vertical centre. For
		// example, a group of 800 by 480 with a rack of 400 by 200 puts it at x 240, y 100.
		jewelsRack.setPosition((getWidth() - jewelsRack.getWidth()) / 2 + jewelsRack.getWidth() / 10, (getHeight() - jewelsRack.getHeight()) / 2 - 40);
		blueJewel = new Image(MainGame.atlas.findRegion("jewel_blue_icon2"));
		// Jewel positions are in the rack's own coordinates. Green and purple each follow the
		// previous jewel with a 22.22 gap, and all three are hidden until act reveals them.
		blueJewel.setY(109.57f);
		blueJewel.setX(93.4f);
		jewelsRack.addActor(blueJewel);
		blueJewel.setVisible(false);
		greenJewel = new Image(MainGame.atlas.findRegion("jewel_green_icon2"));
		greenJewel.setY(blueJewel.getY());
		greenJewel.setX(22.22f + blueJewel.getX() + blueJewel.getWidth());
		jewelsRack.addActor(greenJewel);
		greenJewel.setVisible(false);
		purpleJewel = new Image(MainGame.atlas.findRegion("jewel_purple_icon2"));
		purpleJewel.setY(blueJewel.getY());
		purpleJewel.setX(22.22f + greenJewel.getX() + greenJewel.getWidth());
		jewelsRack.addActor(purpleJewel);
		purpleJewel.setVisible(false);
		coinLabel = new Image(MainGame.atlas.findRegion("coin_label2"));
		coinLabel.setPosition(94, 65);
		coinLabel.setVisible(false);
		Label.LabelStyle labelStyle = new Label.LabelStyle();
		labelStyle.font = MainGame.titleFont;
		labelStyle.fontColor = new Color(0x469822ff);
		percentLabel = new Label("100%", labelStyle);
		percentLabel.setPosition(coinLabel.getX() + coinLabel.getWidth() + 14, 58);
		percentLabel.setText("0%");
		percentLabel.setVisible(false);
		TextureRegionDrawable menuDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("menu"));
		TextureRegionDrawable menuDownDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("menu_down"));
		TextureRegionDrawable replayDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("replay"));
		TextureRegionDrawable replayDownDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("replay_down"));
		TextureRegionDrawable nextDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("next"));
		TextureRegionDrawable nextDownDrawable = new TextureRegionDrawable(MainGame.atlas.findRegion("next_down"));
		replayButton = new ImageButton(replayDrawable, replayDownDrawable);
		nextButton = new ImageButton(nextDrawable, nextDownDrawable);
		this.menuButton = new ImageButton(menuDrawable, menuDownDrawable);
		// Replay is centred, with its bottom 0.6 of its height below the rack's bottom. Menu and
		// next are offset 1.4 button widths left and right of replay. For example, with replay at
		// x 350 and 100-wide buttons, menu sits at 210 and next at 490.
		replayButton.setPosition(getWidth() / 2 - (replayButton.getWidth() / 2), jewelsRack.getY() - (replayButton.getHeight() * 0.6f));
		menuButton.setPosition((replayButton.getX() - (menuButton.getWidth() * 1.4f)), replayButton.getY());
		nextButton.setPosition((replayButton.getX() + (replayButton.getWidth() * 1.4f)), replayButton.getY());
		addActor(replayButton);
		// The buttons stay hidden until phase 6, and scene2d does not hit-test invisible actors,
		// so they cannot be pressed before they appear.
		replayButton.setVisible(false);
		addActor(menuButton);
		menuButton.setVisible(false);
		addActor(nextButton);
		nextButton.setVisible(false);
		this.menuButton.addListener(new OwnerDoneListener(this));
		replayButton.addListener(new OwnerReplayListener(this));
		nextButton.addListener(new OwnerNextListener(this));
	}

	/**
	 * Phases come only from total elapsed time. If one frame's delta jumps past a whole window,
	 * that phase's step does not run.
	 */
	public void act(float delta) {
		super.act(delta);
		elapsed += delta;

		if (phase != 6) {
			if (elapsed < 1.0f) {
				phase = 1;
			} else if (elapsed < 2.0f) {
				phase = 2;
			} else if (elapsed < 2.5) {
				phase = 3;
			} else {
				phase = 6;
			}
		}

		// Steps run only when the phase changes, so each one adds its actions once rather than
		// every frame.
		if (phase != lastPhase) {
			lastPhase = phase;

			if (phase == 1) {
				slideInLevelCompleted();
			} else if (phase == 2) {
				showTakenJewels();
			} else if(phase == 3) {
				showCollectedJewels();
			} else if (phase == 6) {
				revealButtons();
			}
		}
	}

}
