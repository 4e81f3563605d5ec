/*
 * Checks GamePrefs on fresh preferences: gems and score are kept per level, the total gem count is
 * correct, and the highest level never falls.
 */
package security.boyadvanture.game;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.utils.Array;

import security.boyadvanture.PrefsStore;
import security.boyadvanture.core.scene.GameHarness;

class GamePrefsTest {

	@Test
	void gemsAndScoreAreStoredPerLevel() {
		GameHarness.start(true);
		GamePrefs prefs = new GamePrefs();
		// Levels 4 and 5 hold three gems in all. Saving level 4 again with one gem still leaves
		// the total at 3.
		prefs.saveLevel(4, Array.with(1, 3), 75, 12);
		prefs.saveLevel(5, Array.with(2), 40, 3);
		assertEquals(Array.with(1, 3), prefs.getCollectedGems(4));
		assertEquals(Array.with(2), prefs.getCollectedGems(5));
		assertEquals(new Array<Integer>(), prefs.getCollectedGems(6));
		assertEquals(75, prefs.getScore(4));
		assertEquals(3, prefs.getGems());
		PrefsStore store = new PrefsStore("prefMrToc2");
		store.setKeyGenerator(new PrefsKeyFactory(prefs));
		assertEquals(48, store.getInt("ag22ew4", 0));
		prefs.saveLevel(4, Array.with(3), 80, 12);
		assertEquals(3, prefs.getGems());
	}

	@Test
	void highestLevelOnlyRises() {
		GameHarness.start(true);
		GamePrefs prefs = new GamePrefs();
		prefs.setHighestLevel(3);
		prefs.setHighestLevel(2);
		// A new instance reads 3, so the lower value 2 was not stored.
		assertEquals(3, new GamePrefs().getHighestLevel());
	}
}
