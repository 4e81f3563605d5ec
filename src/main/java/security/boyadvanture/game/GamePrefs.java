package security.boyadvanture.game;

import com.badlogic.gdx.utils.Array;

import security.boyadvanture.PrefsStore;

/**
 * Handle all the operations + saving this games preferences.
 */
public class GamePrefs {
	
	private String prefsName = "prefMrToc2";
	private PrefsStore store = new PrefsStore(this.prefsName);
	
	private final String musicKey = "music";
	private final String soundKey = "sound";
	private final String introSeenKey = "w2";
	private String highestLevelKey = "lp";
	private final String purchaseKey = "PurchaseKey";
	
	private final String scoreKeyAlt = "ew4kre";
	private final String starsKeyAlt = "ew4qre";
	private final String gemsKeyPrefix = "ewqe";
	private final String timeKeyPrefix = "ag22ew";
	private final String gemsCountKey = "agegew";

	private final String scoreKeyPrefix = "ewqre";

	/**
	 * Default constructor: Initialize the save and loading operations.
	 */
	public GamePrefs(){
		// Runs after all field initializers, so the factory sees a fully built GamePrefs.
		store.setKeyGenerator(new PrefsKeyFactory(this));
	}

	/**
	 * Gets the highest completed level.
	 * @return the highest completed level.
	 */
	public int getHighestLevel() {
		return store.getInt(highestLevelKey, 0);
	}
	
	/**
	 * Gets the score achieved in a specific level.
	 *
	 * @param level the level to check
	 * @return the score for that level.
	 */
	public int getScore(int level){
		// Stored as score × level, so 12 on level 4 gives 3. Level 0 throws ArithmeticException.
		return store.getInt(scoreKeyPrefix + level,0)/level;
	}

	/**
	 * In this method the save operation of a level will be done: gems, score and time.
	 *
	 * @param level the level being saved
	 * @param gems an {@link Integer} array containing the IDs of collected gems
	 * @param score the coin percentage achieved
	 * @param seconds the time taken, in seconds
	 */
	public void saveLevel(int level, Array<Integer> gems, int score, int seconds){
		// Every value is stored multiplied by the level number.
		String gemKey = gemsKeyPrefix+level;
		String scoreKey = scoreKeyPrefix+level;
		String timeKey = timeKeyPrefix + level;

		// Only a positive difference in gem count raises the total. The total never drops here.
		int newGemsCollected = gems.size - getCollectedGems(level).size;
		if (newGemsCollected>0) addGems(newGemsCollected);

		// One digit per gem id 1 to 3, in order.
		String gemString = "";
		for (int count = 1; count<4; count++){
			if (gems.contains(count, false)){
				gemString+="1";
			}else {
				gemString+="0";
			}
		}

		// Integer.valueOf drops leading zeros, so {3} gives "001", which is 1. {1,3} on level 4
		// stores 101 × 4 = 404.
		store.putInt(gemKey, Integer.valueOf(gemString)*level);
		store.putInt(scoreKey, score*level);
		store.putInt(timeKey, seconds*level);
	}

	/**
	 * Method for returning the amount of gems a player has in total.
	 *
	 * @return the amount of gems.
	 */
	public int getGems() {
		return store.getInt(gemsCountKey,0);
	}



	/**
	 * Gets all the previously collected gems for a specific level.
	 *
	 * @param levelId the level to check
	 * @return the gems collect.
	 */
	public Array<Integer> getCollectedGems(int levelId){
		Array<Integer> collectedGems = new Array<>();
		// A missing key gives 0 and an empty array. For example, 404 / 4 = 101 yields gems 1 and
		// 3.
		int gemKey = store.getInt(gemsKeyPrefix+levelId,0)/ levelId;

		// Hundreds digit is gem 1, tens digit gem 2, ones digit gem 3.
		if (gemKey >= 100){
			collectedGems.add(1);
			gemKey -= 100;
		}

		if (gemKey >= 10){
			collectedGems.add(2);
			gemKey -= 10;
		}

		if (gemKey >= 1){
			collectedGems.add(3);
		}

		return collectedGems;
	}

	/**
	 * Add gems to the gem total.
	 *
	 * @param gems the amount of gems to add.
	 */
	public void addGems(int gems){
		// Read-modify-write of the running total.
		store.putInt(gemsCountKey, getGems()+gems);
	}
	
	/**
	 * Whether music is turned on.
	 *
	 * @return {@code true} if music is to be played
	 */
	public boolean isMusicOn() {
		// Reads musicKey and defaults to on.
		return store.getBoolean(musicKey, true);
	}
	
	/**
	 * Whether sound effects are to be played.
	 *
	 * @return {@code true} if sound effects are to be played
	 */
	public boolean isSoundOn() {
		return store.getBoolean(soundKey, true);
	}

	/**
	 * Method for quering whether the intro still has to be shown.
	 *
	 * @return true if the intro has not been marked as seen yet.
	 */
	public boolean isIntroPending() {
		// Stores "pending", not "seen": true by default, and markIntroSeen writes false.
		return store.getBoolean(introSeenKey, true);
	}

	/**
	 * Stores the given level as highest level if it is not lower than the current one.
	 *
	 * @param level the level that has been beaten.
	 */
	public void setHighestLevel(int level){
		// An equal level is rewritten; a lower one is ignored.
		if(level >= getHighestLevel())
			store.putInt(highestLevelKey, level);
	}
	
	/**
	 * Turns the play music off and saves the change as a preference.
	 */
	public void disableMusic(){
		// The literal must match musicKey or isMusicOn will not see the change.
		store.putBoolean("music", false);
	}
	
	/**
	 * Turns the play music on and saves the change as a preference.
	 */
	public void enableMusic(){
		store.putBoolean("music", true);
	}
	
	/**
	 * Marks the intro as seen.
	 */
	public void markIntroSeen() {
		store.putBoolean(introSeenKey, false);
	}

	/**
	 * Turns the game sounds off and saves the change as a preference.
	 */
	public void disableSound() {
		store.putBoolean(soundKey, false);
	}

	/**
	 * Turns the game sounds on and saves the change as a preference.
	 */
	public void enableSound() {
		store.putBoolean(soundKey, true);
	}
}
