/*
 * Covers the panels opened inside a level: the sign's read button and MessageBox, and the
 * villager's DialogueBox. It also covers pausing by key and through PauseDialog, music and sound
 * toggles that persist across restarts, and Escape while the failed dialog is up. Each panel must
 * pause the world while open and resume it when closed.
 */
package security.boyadvanture.actors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextArea;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import security.boyadvanture.core.scene.GameHarness;
import security.boyadvanture.game.LevelListScreen;
import security.boyadvanture.game.MainGame;

class PanelsTest {



	/**
	 * Looks only at the open PauseDialog's direct children for a TextButton with the given text.
	 * Returns null when none matches.
	 */
	private static TextButton button(GameHarness h, String text) {
		for (Actor actor : h.findInUi(PauseDialog.class).getChildren())
			if (actor instanceof TextButton && ((TextButton) actor).getText().toString().equals(text))
				return (TextButton) actor;
		return null;
	}

	@Test
	void signOpensItsTextPausesAndClosesOnTouch() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(1);
		Level level = (Level) h.screen();
		SignActor sign = h.inWorld(SignActor.class);
		ImageButton read = h.inWorld(ImageButton.class);
		// The read button is the first ImageButton in the world and stays hidden until the hero
		// stands at the sign.
		assertFalse(read.isVisible());
		h.standAt(level.getHero(), sign);
		assertTrue(read.isVisible());
		h.click(read);
		assertTrue(level.isWorldPaused());
		MessageBox box = h.findInUi(MessageBox.class);
		assertTrue(GameHarness.find(box, TextArea.class).getText().startsWith("Welcome to your first mission"));
		// Touching the box removes it, unpauses the world and keeps the level music playing.
		h.click(box);
		assertNull(box.getStage());
		assertFalse(level.isWorldPaused());
		assertTrue(GameHarness.music.get("level_music.mp3"));
		h.frames(2);
		// Once read, the sign shows no button again until the hero has walked 300 away and come
		// back.
		assertFalse(read.isVisible());
		h.standAt(level.getHero(), sign);
		assertFalse(read.isVisible());
		level.getHero().setPosition(sign.getX() + 300, level.getHero().getY());
		h.frames(2);
		h.standAt(level.getHero(), sign);
		assertTrue(read.isVisible());
	}

	@Test
	void helperTalksLineByLineThenPlayResumes() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(2);
		Level level = (Level) h.screen();
		Villager helper = h.inWorld(Villager.class);
		h.standAt(level.getHero(), helper);
		ImageButton talk = null;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof ImageButton)
				talk = (ImageButton) actor;
		assertTrue(talk.isVisible());
		h.click(talk);
		DialogueBox box = h.findInUi(DialogueBox.class);
		assertTrue(level.isWorldPaused());
		// Child 5 holds the helper's lines and child 4 the hero's. Each click shows the next line
		// on one side and hides the other, and six more clicks close the box.
		TextArea helperSide = (TextArea) box.getChildren().get(5), heroSide = (TextArea) box.getChildren().get(4);
		assertEquals("Hello Mr Boy ..", helperSide.getText());
		h.click(box);
		assertEquals("Hello...", heroSide.getText());
		assertTrue(heroSide.isVisible() && !helperSide.isVisible());
		for (int i = 0; i < 6; i++)
			h.click(box);
		assertNull(box.getStage());
		assertFalse(level.isWorldPaused());
	}

	@Test
	void pauseKeysDialogAndExit() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(1);
		Level level = (Level) h.screen();
		// P toggles the pause with no dialog. Escape pauses and opens PauseDialog, and ten frames
		// leave the hero's x unchanged.
		h.press(Keys.P);
		assertTrue(level.isWorldPaused());
		assertNull(h.findInUi(PauseDialog.class));
		h.press(Keys.P);
		assertFalse(level.isWorldPaused());
		h.press(Keys.ESCAPE);
		assertNotNull(h.findInUi(PauseDialog.class));
		float x = level.getHero().getX();
		h.frames(10);
		assertEquals(x, level.getHero().getX());
		h.click(button(h, "Resume"));
		assertNull(h.findInUi(PauseDialog.class));
		assertFalse(level.isWorldPaused());
		h.press(Keys.ESCAPE);
		h.click(button(h, "Exit"));
		assertInstanceOf(LevelListScreen.class, h.screen());
		assertTrue(h.log.contains("code 128"));
	}

	@Test
	void musicAndSoundTogglesHoldAfterRestart() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(1);
		h.press(Keys.ESCAPE);
		PauseDialog dialog = h.findInUi(PauseDialog.class);
		// Children 6 and 7 are the music and sound labels; one click turns each to OFF.
		Label music = (Label) dialog.getChildren().get(6), sound = (Label) dialog.getChildren().get(7);
		h.click(music);
		h.click(sound);
		assertEquals("OFF", music.getText().toString());
		assertEquals("OFF", sound.getText().toString());
		h.click(button(h, "Resume"));
		assertFalse(GameHarness.music.get("level_music.mp3"));
		// A restart on kept preferences leaves both settings off and the level silent. Turning
		// music on again and resuming plays it.
		h = GameHarness.start(false);
		assertFalse(MainGame.prefs.isMusicOn() || MainGame.prefs.isSoundOn());
		h.playLevel(1);
		assertFalse(GameHarness.music.get("level_music.mp3"));
		h.press(Keys.ESCAPE);
		music = (Label) h.findInUi(PauseDialog.class).getChildren().get(6);
		assertEquals("OFF", music.getText().toString());
		h.click(music);
		h.click(button(h, "Resume"));
		assertTrue(GameHarness.music.get("level_music.mp3"));
	}

	@Test
	void escapeLeavesTheFailedDialogAlone() {
		GameHarness h = GameHarness.start(true);
		h.playLevel(1);
		Level level = (Level) h.screen();
		// With the failed dialog up, Escape adds no pause dialog and the world stays paused.
		level.getHero().hitByWall(new Wall(10, 10));
		h.seconds(2.5f);
		assertNotNull(h.findInUi(LevelFailedDialog.class));
		h.press(Keys.ESCAPE);
		assertNull(h.findInUi(PauseDialog.class));
		assertTrue(level.isWorldPaused());
	}
}
