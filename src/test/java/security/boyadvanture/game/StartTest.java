/*
 * Checks the opening flow: the intro comes first and its TextButton opens the level list. On fresh
 * preferences only tile 1 has a listener, a locked tile does nothing, and Escape returns to the
 * intro.
 */
package security.boyadvanture.game;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import security.boyadvanture.core.scene.GameHarness;

class StartTest {

	@Test
	void startShowsTheIntro() {
		GameHarness h = GameHarness.start(true);
		assertInstanceOf(IntroScreen.class, h.screen());
		assertEquals(List.of("screen Intro", "code 111"), h.log);
	}

	@Test
	void playOpensTheLevelList() {
		GameHarness h = GameHarness.start(true);
		h.click(h.findInUi(TextButton.class));
		assertInstanceOf(LevelListScreen.class, h.screen());
		// Entries 2 and 3 follow the two the intro wrote.
		assertEquals(List.of("screen Level List", "code 112"), h.log.subList(2, 4));
	}

	@Test
	void freshListUnlocksLevelOneOnlyAndEscapeGoesBack() {
		GameHarness h = GameHarness.start(true);
		h.click(h.findInUi(TextButton.class));
		LevelButton second = null;
		for (Actor actor : h.ui().getActors())
			if (actor instanceof LevelButton) {
				LevelButton button = (LevelButton) actor;
				if (button.getLevel() == 1)
					assertNotNull(button.listener);
				else
					assertNull(button.listener);
				if (button.getLevel() == 2)
					second = button;
			}
		// Touching locked tile 2 keeps the list screen and adds nothing to the four-entry log.
		h.click(second.content);
		h.frames(2);
		assertInstanceOf(LevelListScreen.class, h.screen());
		assertEquals(4, h.log.size());
		// Escape on the list leads back to the intro, logged as the fifth entry.
		h.press(Keys.ESCAPE);
		assertInstanceOf(IntroScreen.class, h.screen());
		assertEquals("screen Intro", h.log.get(4));
	}
}
