/*
 * Drives level 1 to its finish through GameHarness and checks what completion does. It checks the
 * saved highest level, gem and score, and that they survive a restart on kept preferences. It
 * checks where each button of the complete dialog leads, and that a death brings up the failed
 * dialog with replay and menu buttons. Each test reaches the finish by placing the hero directly
 * on a coin, the first jewel and the gate.
 */
package security.boyadvanture.actors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.core.scene.GameHarness;
import security.boyadvanture.game.LevelButton;
import security.boyadvanture.game.LevelListScreen;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.game.enemy.Enemy;

class FinishTest {

	/** Plays level 1, takes its first coin and its first jewel and walks into the finish gate. */
	private static LevelCompleteDialog finishLevelOne(GameHarness h) {
		h.playLevel(1);
		Level level = (Level) h.screen();
		Hero hero = level.getHero();
		// Takes the first world coin with positive x; the score check below counts remaining coins
		// by the same filter.
		Actor coin = null;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof CoinActor && actor.getX() > 0 && coin == null)
				coin = actor;
		hero.setPosition(coin.getX(), coin.getY());
		h.frames(2);
		// Sets the hero 20 above jewel index 1; the following two frames let the pickup register.
		for (Actor actor : level.getWorldActors())
			if (actor instanceof Jewel && ((Jewel) actor).getIndex() == 1)
				hero.setPosition(actor.getX(), actor.getY() + 20);
		h.frames(2);
		// Stands the hero, centred, on the gate's bottom; thirty frames give the finish time to
		// start.
		hero.setPosition(level.finishGate.getX(), level.finishGate.getBottom() + hero.getHeight() / 2);
		h.frames(30);
		// After the finish the hero keeps walking right: x velocity is positive and the sprite is
		// unflipped.
		assertTrue(hero.velocity.x > 0 && hero.getScaleX() == 1);
		assertTrue(h.log.contains("code 117"));
		h.seconds(3);
		LevelCompleteDialog dialog = h.findInUi(LevelCompleteDialog.class);
		assertNotNull(dialog);
		h.seconds(3);
		assertTrue(h.log.contains("code 125"));
		return dialog;
	}

	/**
	 * Indexes only the ImageButton children, in child order. On the complete dialog 0 replays, 1
	 * goes to the list and 2 opens the next level; on the failed dialog 0 goes to the list and 1
	 * replays.
	 */
	private static ImageButton dialogButton(Group dialog, int index) {
		Array<ImageButton> buttons = new Array<>();
		for (Actor actor : dialog.getChildren())
			if (actor instanceof ImageButton)
				buttons.add((ImageButton) actor);
		return buttons.get(index);
	}

	@Test
	void finishSavesProgressThatHoldsAfterRestart() {
		GameHarness h = GameHarness.start(true);
		finishLevelOne(h);
		assertEquals(1, MainGame.prefs.getHighestLevel());
		assertEquals(Array.with(1), MainGame.prefs.getCollectedGems(1));
		Level level = (Level) h.screen();
		// The total is coins collected, plus coins left in the world, plus coins carried by
		// enemies. The score is the integer percentage collected, so 1 of 40 gives 2.
		int coins = level.coinsCollected;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof CoinActor && actor.getX() > 0)
				coins++;
			else if (actor instanceof Enemy)
				coins += ((Enemy) actor).getCoins().size;
		assertEquals(100 * level.coinsCollected / coins, MainGame.prefs.getScore(1));
		assertTrue(MainGame.prefs.getScore(1) > 0);
		// This restart keeps the saved preferences, so the checks below read stored progress.
		h = GameHarness.start(false);
		h.click(h.findInUi(com.badlogic.gdx.scenes.scene2d.ui.TextButton.class));
		for (Actor actor : h.ui().getActors())
			if (actor instanceof LevelButton && ((LevelButton) actor).getLevel() == 2)
				assertEquals(8, ((Group) ((Group) actor).getChildren().first()).getChildren().size);
		LevelButton first = (LevelButton) h.ui().getActors().get(0);
		assertTrue(((Group) first.getChildren().first()).getChildren().get(6).isVisible());
	}

	@Test
	void nextReplayAndMenuButtons() {
		GameHarness h = GameHarness.start(true);
		h.click(dialogButton(finishLevelOne(h), 2));
		h.seconds(1);
		assertEquals("screen Level_2", h.log.get(h.log.size() - 1));
		h = GameHarness.start(true);
		h.click(dialogButton(finishLevelOne(h), 0));
		h.seconds(1);
		assertEquals("screen Level_1", h.log.get(h.log.size() - 1));
		// A replay builds a fresh Level_1 with no coins counted.
		assertEquals(0, ((Level) h.screen()).coinsCollected);
		h = GameHarness.start(true);
		h.click(dialogButton(finishLevelOne(h), 1));
		assertInstanceOf(LevelListScreen.class, h.screen());
		assertTrue(h.log.contains("code 128"));
	}

	@Test
	void deathShowsTheFailedDialogWithReplayAndMenu() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(1);
		((Level) h.screen()).getHero().hitByWall(new Wall(10, 10));
		h.seconds(2.5f);
		LevelFailedDialog dialog = h.findInUi(LevelFailedDialog.class);
		assertNotNull(dialog);
		assertTrue(h.log.contains("code 118") && h.log.contains("code 125"));
		h.seconds(1);
		h.click(dialogButton(dialog, 1));
		h.seconds(1);
		assertEquals("screen Level_1", h.log.get(h.log.size() - 1));
		((Level) h.screen()).getHero().hitByWall(new Wall(10, 10));
		h.seconds(3.5f);
		h.click(dialogButton(h.findInUi(LevelFailedDialog.class), 0));
		assertInstanceOf(LevelListScreen.class, h.screen());
	}
}
