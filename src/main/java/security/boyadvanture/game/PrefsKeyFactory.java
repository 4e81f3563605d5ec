/*
 * Installed by GamePrefs on its store; builds a key as param × 23 + md5 − 3455, then encodes it.
 * Example: param 2 and md5 5000 give "1591" before encoding.
 */
package security.boyadvanture.game;

import security.boyadvanture.PrefsKeyGenerator;
import security.boyadvanture.PrefsStore;

class PrefsKeyFactory implements PrefsKeyGenerator {
	final GamePrefs prefs;

	PrefsKeyFactory(GamePrefs prefs) {
		this.prefs = prefs;
	}

	@Override
	public String generateKey(int param, long md5) {
		String keyProposal = String.valueOf(param * 23 + md5 - 3455);
		return PrefsStore.encode(keyProposal);
	}
}
