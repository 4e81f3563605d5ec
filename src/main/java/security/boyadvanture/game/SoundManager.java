package security.boyadvanture.game;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.ObjectSet;

/**
 * Plays the sounds and music MainGame loaded, by short name. Sound effects follow the sound
 * setting; music starts only while the music setting is on.
 */
public class SoundManager {
	private final AssetManager assets;
	private boolean soundEnabled;
	/** Music asked for and not stopped since, whether or not it is audible. */
	private final ObjectSet<String> playing = new ObjectSet<>();

	public SoundManager(AssetManager assets) {
		this.assets = assets;
		soundEnabled = MainGame.prefs.isSoundOn();
	}

	private static String soundFile(String name) {
		if (name.equals("harvest"))
			name = "harvest_fruit";
		else if (name.equals("jewel"))
			name = "get_jewel";
		else if (name.equals("hit1"))
			name = "hit2";
		return "sounds/" + name + ".mp3";
	}

	private Music music(String name) {
		return assets.get(name.equals("level") ? "music/level_music.mp3" : "music/" + name + ".mp3", Music.class);
	}

	public void playSound(String name) {
		if (soundEnabled)
			assets.get(soundFile(name), Sound.class).play();
	}

	public void playMusic(String name, boolean loop) {
		playing.add(name);
		if (MainGame.prefs.isMusicOn()) {
			Music music = music(name);
			music.setLooping(loop);
			music.play();
		}
	}

	public void stopMusic(String name) {
		playing.remove(name);
		music(name).stop();
	}

	public void pauseMusic() {
		for (String name : playing)
			music(name).pause();
	}

	public void resumeMusic() {
		for (String name : playing)
			music(name).play();
	}

	public void setSoundEnabled(boolean enabled) {
		soundEnabled = enabled;
	}

}
