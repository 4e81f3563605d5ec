package security.boyadvanture;

/**
 * Turns a key's length and digest into the name it is stored under.
 */
public interface PrefsKeyGenerator {
	String generateKey(int param, long md5);
}
