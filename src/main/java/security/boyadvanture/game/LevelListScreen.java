/*
 * Builds the level-select screen: a six-column grid of 30 tiles over the game background, plus a
 * Back button on the HUD. A choice is reported through setScreenState, and the chosen level is
 * stored both in selectedLevel and in MainGame.levelIndex.
 */
package security.boyadvanture.game;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import security.boyadvanture.core.scene.BaseStage;

/**
 * The 30 level tiles. Levels up to one past the highest completed level can be chosen: that sends
 * code 1 with selectedLevel set. Back or Escape sends code 2.
 */
public class LevelListScreen extends BaseStage implements LevelSelectListener {
	private static final int COLUMNS = 6;
	private static final float TILE_SCALE = 0.6f;

	int selectedLevel;

	public LevelListScreen() {
		setBackground(new Image(MainGame.atlas.findRegion("game_bg")), true, true);
		// Tiles up to the highest completed level plus one are open. With highest level 2, tiles 1
		// to 3 open and 4 to 30 stay locked.
		int unlocked = MainGame.prefs.getHighestLevel() + 1;
		for (int level = 1; level <= 30; level++) {
			boolean open = level <= unlocked;
			// Only open tiles get this screen as their listener; locked tiles get null.
			LevelButton button = new LevelButton(level, MainGame.atlas.findRegion("level_btn"), open, false, open ? this : null);
			button.setScale(TILE_SCALE);
			// The layout is row-major. Level 8 gives column 1 and row 1, so it sits at x 180, 205
			// below the view height.
			int column = (level - 1) % COLUMNS, row = (level - 1) / COLUMNS;
			button.setPosition(30 + column * 150, getViewHeight() - 110 - row * 95);
			addToHud(button);
		}
		TextButton.TextButtonStyle style = new TextButton.TextButtonStyle();
		style.font = MainGame.smallFont;
		style.fontColor = Color.WHITE;
		TextButton back = new TextButton("Back", style);
		back.setPosition(getViewWidth() - back.getWidth() - 20, 8);
		addToHud(back);
		back.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				setScreenState(2);
			}
		});
	}

	@Override
	public void onLevelSelected(int level) {
		MainGame.sounds.playSound("click");
		selectedLevel = level;
		// Both stores happen before setScreenState(1), so the level number is in place when the
		// state changes.
		MainGame.levelIndex = level;
		setScreenState(1);
	}

	@Override
	public boolean keyDown(int keycode) {
		// Other keys return false, which tells libGDX the event was not handled.
		if (keycode != Keys.ESCAPE && keycode != Keys.BACK)
			return false;
		setScreenState(2);
		return true;
	}
}
