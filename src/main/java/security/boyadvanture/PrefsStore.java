/*
 * Stores ints and booleans in libGDX Preferences under names made from each caller's key: the
 * key's MD5 is folded into a long and passed, with the key's length, to the key generator, whose
 * string becomes the real preference name. Every get and put goes through storedKey, so
 * setKeyGenerator must be called before any of them.
 */
package security.boyadvanture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * libGDX Preferences under keys derived one way from the names callers use, through the key
 * generator. Every write is flushed at once.
 */
public class PrefsStore {
	private final Preferences prefs;
	private PrefsKeyGenerator keyGenerator;

	public PrefsStore(String name) {
		prefs = Gdx.app.getPreferences(name);
	}

	public void setKeyGenerator(PrefsKeyGenerator keyGenerator) {
		this.keyGenerator = keyGenerator;
	}

	/**
	 * Hex SHA-256 of the text.
	 */
	public static String encode(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			// Each byte is printed as two lowercase hex digits, negative bytes as unsigned, so the
			// result is always 64 characters long.
			for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)))
				hex.append(String.format("%02x", b));
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private String storedKey(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
			long md5 = 0;
			// Only the first 8 of the 16 digest bytes are used, folded high byte first; bytes 01
			// 02 03 04 05 06 07 08 give the long 0x0102030405060708.
			for (int i = 0; i < 8; i++)
				md5 = (md5 << 8) | (digest[i] & 0xff);
			// The length counts UTF-16 chars, not the UTF-8 bytes that were hashed.
			return keyGenerator.generateKey(key.length(), md5);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public int getInt(String key, int defaultValue) {
		return prefs.getInteger(storedKey(key), defaultValue);
	}

	public void putInt(String key, int value) {
		prefs.putInteger(storedKey(key), value);
		prefs.flush();
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return prefs.getBoolean(storedKey(key), defaultValue);
	}

	public void putBoolean(String key, boolean value) {
		prefs.putBoolean(storedKey(key), value);
		prefs.flush();
	}
}
