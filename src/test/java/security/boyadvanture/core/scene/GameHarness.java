/*
 * Sets up a headless libGDX environment once per JVM and exposes one MainGame run at a time to
 * tests. The static block creates and exits a HeadlessApplication, then joins its loop thread, so
 * the tests do all rendering themselves. It then installs a mocked GL that reports shaders as
 * compiled and programs as linked, a graphics spy fixed at 960 by 540 with 1/60 s frames, an input
 * stub that captures the processor, and audio mocks that record music state. Each start builds a
 * new game with this object as its listener, collecting sendCode and logScreen calls in log.
 */
package security.boyadvanture.core.scene;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;

import security.boyadvanture.game.MainGame;
import security.boyadvanture.game.NavigationListener;

/**
 * Starts MainGame the way the launcher does, on libGDX's headless backend with a GL mock, and
 * drives it frame by frame with keys and touches through the screen's input processor.
 */
public class GameHarness implements NavigationListener {
	/**
	 * Holds the processor the game last passed to setInputProcessor; press, hold and click feed
	 * events straight to it.
	 */
	private static InputProcessor processor;
	/** Whether each music file is playing. */
	public static final Map<String, Boolean> music = new HashMap<>();
	public final List<String> log = new ArrayList<>();
	public MainGame game;

	static {
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		config.updatesPerSecond = -1;
		HeadlessApplication app = new HeadlessApplication(new ApplicationAdapter() {
		}, config);
		// Exits at once and joins the private loop thread through reflection, so no loop renders
		// alongside the tests. The Gdx statics the app set remain for start to use.
		app.exit();
		try {
			java.lang.reflect.Field thread = HeadlessApplication.class.getDeclaredField("mainLoopThread");
			thread.setAccessible(true);
			((Thread) thread.get(app)).join();
		} catch (ReflectiveOperationException | InterruptedException e) {
			throw new IllegalStateException(e);
		}
		GL20 gl = mock(GL20.class);
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		// Writes 1 only for compile-status and link-status queries, so shaders the game builds
		// count as compiled and programs as linked. Every other query reads 0.
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_COMPILE_STATUS) ? 1 : 0))
				.when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, i.getArgument(1).equals(GL20.GL_LINK_STATUS) ? 1 : 0))
				.when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		Gdx.gl = Gdx.gl20 = gl;
		Gdx.graphics = spy(Gdx.graphics);
		doReturn(960).when(Gdx.graphics).getWidth();
		doReturn(540).when(Gdx.graphics).getHeight();
		// A fixed 1/60 s delta makes each render call advance exactly one sixtieth of a second.
		doReturn(1 / 60f).when(Gdx.graphics).getDeltaTime();
		Gdx.input = new MockInput() {
			@Override
			public void setInputProcessor(InputProcessor inputProcessor) {
				processor = inputProcessor;
			}
		};
		Audio audio = mock(Audio.class);
		when(audio.newSound(any())).thenAnswer(i -> mock(Sound.class));
		// Music entries are keyed by file name: play sets an entry true, and pause or stop set it
		// false.
		when(audio.newMusic(any())).thenAnswer(i -> {
			String name = ((FileHandle) i.getArgument(0)).name();
			Music track = mock(Music.class);
			doAnswer(j -> music.put(name, true)).when(track).play();
			doAnswer(j -> music.put(name, false)).when(track).pause();
			doAnswer(j -> music.put(name, false)).when(track).stop();
			return track;
		});
		Gdx.audio = audio;
	}

	/** A new game on fresh preferences, or on the saved ones, shown up to the intro. */
	public static GameHarness start(boolean freshPreferences) {
		// With true the shared preferences are cleared before the flush. With false the saved
		// values stay for the new game to read.
		if (freshPreferences)
			Gdx.app.getPreferences("prefMrToc2").clear();
		Gdx.app.getPreferences("prefMrToc2").flush();
		GameHarness harness = new GameHarness();
		harness.game = new MainGame(harness);
		harness.game.create();
		// Renders until the sound manager exists and a screen is set, which stops at the intro.
		while (MainGame.sounds == null || harness.game.getScreen() == null)
			harness.game.render();
		return harness;
	}

	@Override
	public void sendCode(int code) {
		log.add("code " + code);
	}

	@Override
	public void logScreen(String screen) {
		log.add("screen " + screen);
	}

	public BaseStage screen() {
		return (BaseStage) game.getScreen();
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			game.render();
	}

	public void seconds(float seconds) {
		// Truncates to whole frames: 1.5 s gives 90 frames and 0.05 s gives 3.
		frames((int) (seconds * 60));
	}

	public void press(int keycode) {
		// Key down and up arrive with no frame between them, so only keyDown-driven handling
		// reacts.
		processor.keyDown(keycode);
		processor.keyUp(keycode);
	}

	public void hold(int keycode, float seconds) {
		processor.keyDown(keycode);
		seconds(seconds);
		processor.keyUp(keycode);
	}

	/** Touches the middle of the actor and lets go. */
	public void click(Actor actor) {
		// Takes the actor's centre in stage coordinates, then converts it to screen coordinates,
		// where y runs downward as the processor expects.
		Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(point);
		processor.touchDown((int) point.x, (int) point.y, 0, 0);
		processor.touchUp((int) point.x, (int) point.y, 0, 0);
	}

	/** From the intro through the level list to level n, as a player clicks there. */
	public void playLevel(int n) {
		// Raises the highest level to at least n minus 1, so tile n is open when the list is
		// built. It then clicks the intro's first TextButton and the tile's first child, and waits
		// 1.5 seconds.
		MainGame.prefs.setHighestLevel(Math.max(MainGame.prefs.getHighestLevel(), n - 1));
		click(findInUi(com.badlogic.gdx.scenes.scene2d.ui.TextButton.class));
		for (Actor actor : ui().getActors())
			if (actor instanceof security.boyadvanture.game.LevelButton && ((security.boyadvanture.game.LevelButton) actor).getLevel() == n)
				click(((Group) actor).getChildren().first());
		seconds(1.5f);
	}

	public com.badlogic.gdx.graphics.OrthographicCamera worldCamera() {
		return screen().mapCamera;
	}

	public Stage ui() {
		return screen().uiStage;
	}

	/** The first actor of the type under the group, depth first. */
	public static <T extends Actor> T find(Group group, Class<T> type) {
		// Tests each child before descending into it, so an earlier match wins over deeper ones;
		// returns null when nothing matches.
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor))
				return type.cast(actor);
			if (actor instanceof Group) {
				T found = find((Group) actor, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public <T extends Actor> T findInUi(Class<T> type) {
		return find(ui().getRoot(), type);
	}

	/** The first actor of the type placed directly in the world. */
	public <T extends Actor> T inWorld(Class<T> type) {
		// Searches only the world stage's top-level actors, not the children of groups.
		for (Actor actor : screen().worldStage.getActors())
			if (type.isInstance(actor))
				return type.cast(actor);
		return null;
	}

	/** Puts the body, a centred actor, on the ground the target stands on, for two frames. */
	public void standAt(Actor body, Actor target) {
		// Both actors are taken as centred: target y minus half its height, plus half the body's
		// height, puts the bottoms level.
		body.setPosition(target.getX(), target.getY() - target.getHeight() / 2 + body.getHeight() / 2);
		frames(2);
	}
}
