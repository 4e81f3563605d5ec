/*
 * Builds one level tile for level selection as a scene2d group: a background, an optional number
 * label, and either three gem slots filled in from saved progress or a lock or coming-soon icon.
 * Every visual child lives in an inner content group whose origin is its centre, so
 * LevelButtonListener can shrink it around the middle on a press while the outer group keeps the
 * content's size. A LevelSelectListener is optional; without one the tile has no label and no
 * click listener, so it is display only.
 */
package security.boyadvanture.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

public class LevelButton extends Group {
	
	/**
	 * Shown on the label, used to look up saved gems, and handed to the listener on selection.
	 */
	int level;
	
	Image background;
	Image gemLeft, gemCenter, gemRight;
	Image lockImage;
	
	Image gemLevel1Image;
	Image gemLevel2Image;
	Image gemLevel3Image;
	
	Label levelLabel;
	
	LevelSelectListener listener;
	
	/**
	 * Scaled as a whole by LevelButtonListener, so the outer group's bounds never change while
	 * pressed.
	 */
	Group content = new Group();
	
	public LevelButton(int level, TextureRegion levelBackground, boolean unlocked, boolean comingSoon, LevelSelectListener listener) {
		this.level = level;
		this.listener = listener;
		
		// Create level background button
		background = new Image(levelBackground);
		background.setOrigin(background.getWidth() / 2, background.getHeight() / 2);
		
		// Create group and add all components to the group
		content.setSize(background.getWidth(), background.getHeight());
		content.addActor(background);
		// Must run after the background is added and after listener is assigned, since it reads
		// the background's size and skips the label when listener is null.
		createLevelLabel();
		
		// If level is not locked, add three gems for displaying ingame status
		if (unlocked) {
			// Create three gem images for displaying level status
			gemCenter = new Image(MainGame.atlas.findRegion("gem_level0"));
			gemLeft = new Image(MainGame.atlas.findRegion("gem_level0"));
			gemRight = new Image(MainGame.atlas.findRegion("gem_level0"));

			// Position the three gems
			gemCenter.setX(background.getWidth()/2 - gemCenter.getWidth() / 2 - gemCenter.getWidth() / 15);
			gemCenter.setY(background.getY() + background.getHeight() / 7);
			content.addActor(gemCenter);
			// Side slots sit one gem width plus a tenth away from the centre slot; with a 30 wide
			// gem at x 58, left is at 25 and right at 91.
			gemLeft.setPosition(gemCenter.getX() - gemCenter.getWidth() - gemCenter.getWidth() / 10, gemCenter.getY());
			gemRight.setPosition(gemCenter.getX() + gemCenter.getWidth() + gemCenter.getWidth() / 10, gemCenter.getY());
			
			// Half-transparent black marks an empty slot; the coloured images added below cover it
			// once a gem is collected.
			gemCenter.setColor(0, 0, 0, 0.5f);
			gemLeft.setColor(0, 0, 0, 0.5f);
			gemRight.setColor(0, 0, 0, 0.5f);
			
			content.addActor(gemLeft);
			content.addActor(gemRight);
			
			// Slot layout is gemLevel1Image in the centre, gemLevel2Image on the left and
			// gemLevel3Image on the right.
			gemLevel1Image = new Image(MainGame.atlas.findRegion("gem_level1"));
			gemLevel1Image.setPosition(gemCenter.getX(), gemCenter.getY());
			
			gemLevel2Image = new Image(MainGame.atlas.findRegion("gem_level2"));
			gemLevel2Image.setPosition(gemLeft.getX(), gemLeft.getY());

			gemLevel3Image = new Image(MainGame.atlas.findRegion("gem_level3"));
			gemLevel3Image.setPosition(gemRight.getX(), gemRight.getY());
			
			content.addActor(gemLevel1Image);
			content.addActor(gemLevel2Image);
			content.addActor(gemLevel3Image);
			
			gemLevel2Image.setVisible(false);
			gemLevel1Image.setVisible(false);
			gemLevel3Image.setVisible(false);
			
			// Reads MainGame.prefs, so prefs must exist before any unlocked tile is built; a level
			// of 0 makes getCollectedGems divide by zero.
			showGems();
		}else {
			// If the level is not playable so far, add the locked icon
			if (comingSoon)
				lockImage = new Image(MainGame.atlas.findRegion("coming"));
			else {
				lockImage = new Image(MainGame.atlas.findRegion("lock_level"));
			}
			content.addActor(lockImage);
		}
		// Centre origin makes the 0.96 press scale shrink toward the middle instead of toward the
		// bottom-left corner.
		content.setOrigin(content.getWidth() / 2, content.getHeight() / 2);
		
		// Set Size of the level button
		setSize(content.getWidth(), content.getHeight());
		
		// Add content to the group
		addActor(content);
		
		if (listener != null)
			addClickListener();
	}

	private void createLevelLabel() {
		if (listener != null) {
			LabelStyle style = new LabelStyle();
			style.font = MainGame.titleFont;
			style.fontColor = new Color(Color.WHITE);
			
			levelLabel = new Label(level + "", style);
			levelLabel.setAlignment(Align.center);
			// Centres the label horizontally and puts its bottom edge just above the background's
			// vertical middle.
			levelLabel.setPosition(background.getWidth()/2 - levelLabel.getWidth() / 2, background.getHeight()/2 + levelLabel.getHeight() / 40);
			levelLabel.setOrigin(levelLabel.getWidth() / 2, levelLabel.getHeight() / 2);
			levelLabel.setTouchable(Touchable.disabled);
			content.addActor(levelLabel);
		}
	}

	private void addClickListener() {
		content.addListener(new LevelButtonListener(this));
	}

	/**
	 * Gem ID 1 reveals the left image, ID 2 the centre image and ID 3 the right image; IDs not
	 * returned by getCollectedGems stay hidden.
	 */
	private void showGems() {
		Array<Integer> gems = MainGame.prefs.getCollectedGems(getLevel());
		for (int i = 1; i < 4; i++) {
			if (gems.contains(i, true)) {
				if (i == 1)
					gemLevel2Image.setVisible(true);
				if (i == 2)
					gemLevel1Image.setVisible(true);
				if (i == 3)
					gemLevel3Image.setVisible(true);
			}
		}
	}

	public int getLevel() {
		return level;
	}
}
