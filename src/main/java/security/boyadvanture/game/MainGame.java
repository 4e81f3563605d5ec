/*
 * Root libGDX Game that loads assets, builds fonts and switches between the intro, level list,
 * level and sub-level screens. create sets up preferences, queues the atlas, sounds and music on
 * an AssetManager and generates five bitmap fonts; render then polls the manager each frame until
 * loading ends, after which the atlas and SoundManager are published in static fields and the
 * intro is shown. Screens report user actions through GameEventHandler objects that call back into
 * the package-private show, start, clear and resume methods. A NavigationListener given at
 * construction receives screen names and numeric codes along the way.
 */
package security.boyadvanture.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.FreeTypeFontParameter;

import security.boyadvanture.GameEventHandler;
import security.boyadvanture.core.DisplayConfig;
import security.boyadvanture.actors.Level;
import security.boyadvanture.actors.Level1Screen;
import security.boyadvanture.actors.Level2Screen;
import security.boyadvanture.actors.Level3Screen;
import security.boyadvanture.actors.Level4Screen;
import security.boyadvanture.actors.Level5Screen;
import security.boyadvanture.actors.Level6Screen;
import security.boyadvanture.actors.Level7Screen;
import security.boyadvanture.actors.Level8Screen;
import security.boyadvanture.actors.Level9Screen;
import security.boyadvanture.actors.Level10Screen;
import security.boyadvanture.actors.Level11Screen;
import security.boyadvanture.actors.Level12Screen;
import security.boyadvanture.actors.Level13Screen;
import security.boyadvanture.actors.Level14Screen;
import security.boyadvanture.actors.Level15Screen;
import security.boyadvanture.actors.Level16Screen;
import security.boyadvanture.actors.Level17Screen;
import security.boyadvanture.actors.Level18Screen;
import security.boyadvanture.actors.Level19Screen;
import security.boyadvanture.actors.Level20Screen;
import security.boyadvanture.actors.Level21Screen;
import security.boyadvanture.actors.Level22Screen;
import security.boyadvanture.actors.Level23Screen;
import security.boyadvanture.actors.Level24Screen;
import security.boyadvanture.actors.Level25Screen;
import security.boyadvanture.actors.Level26Screen;
import security.boyadvanture.actors.Level27Screen;
import security.boyadvanture.actors.Level28Screen;
import security.boyadvanture.actors.Level29Screen;
import security.boyadvanture.actors.Level30Screen;
import security.boyadvanture.actors.MessageScreen;

public class MainGame extends Game {

	/**
	 * sounds and atlas stay null until onAssetsLoaded runs, so nothing may use them while loading
	 * is still true.
	 */
	public static SoundManager sounds;
	private AssetManager assets;
	public static TextureAtlas atlas;
	/**
	 * True from construction until every queued asset is loaded; render polls the asset manager
	 * only while it is set.
	 */
	private boolean loading;

	/**
	 * Level number used by the replay and next-level codes in MainGameEventHandler; startLevel
	 * itself never writes it.
	 */
	public static int levelIndex = 0;
	
	private FPSLogger fpsLogger = new FPSLogger();
	/**
	 * One handler shared by every level and sub-level screen.
	 */
	private GameEventHandler gameEvents = new MainGameEventHandler(this);
	
	/**
	 * Created in create; LevelButton reads saved gems through it.
	 */
	public static GamePrefs prefs;
	public static boolean firstLaunch = true;
	
	private IntroScreen introScreen;
	LevelListScreen levelListScreen;
	/**
	 * subLevelScreen is set only between entering a sub-level and resumeLevel or clearLevel.
	 */
	Level levelScreen;
	MessageScreen subLevelScreen;
	
	public static BitmapFont numberFont;
	public static BitmapFont smallFont;
	public static BitmapFont textFont;
	public static BitmapFont headerFont;
	public static BitmapFont titleFont;
	
	NavigationListener tracker;
	
	public MainGame(NavigationListener activity){
		tracker = activity;
		DisplayConfig.init(960, 540);
		
		loading = true;
	}
	
	void startLevel(int level){
		tracker.sendCode(113);
		
		// Numbers 1 to 30 each build their own screen class; any other value leaves levelScreen as
		// it was.
		switch(level){
			case 1:
				levelScreen = new Level1Screen();
				break;
				
			case 2:
				levelScreen = new Level2Screen();
				break;
				
			case 3:
				levelScreen = new Level3Screen();
				break;
				
			case 4:
				levelScreen = new Level4Screen();
				break;
				
			case 5:
				levelScreen = new Level5Screen();
				break;
				
			case 6:
				levelScreen = new Level6Screen();
				break;
				
			case 7:
				levelScreen = new Level7Screen();
				break;
				
			case 8:
				levelScreen = new Level8Screen();
				break;
				
			case 9:
				levelScreen = new Level9Screen();
				break;
				
			case 10:
				levelScreen = new Level10Screen();
				break;

			case 11:
				levelScreen = new Level11Screen();
				break;
				
			case 12:
				levelScreen = new Level12Screen();
				break;
				
			case 13:
				levelScreen = new Level13Screen();
				break;
				
			case 14:
				levelScreen = new Level14Screen();
				break;
				
			case 15:
				levelScreen = new Level15Screen();
				break;
				
			case 16:
				levelScreen = new Level16Screen();
				break;
				
			case 17:
				levelScreen = new Level17Screen();
				break;
				
			case 18:
				levelScreen = new Level18Screen();
				break;
				
			case 19:
				levelScreen = new Level19Screen();
				break;
				
			case 20:
				levelScreen = new Level20Screen();
				break;

			case 21:
				levelScreen = new Level21Screen();
				break;
				
			case 22:
				levelScreen = new Level22Screen();
				break;
				
			case 23:
				levelScreen = new Level23Screen();
				break;
				
			case 24:
				levelScreen = new Level24Screen();
				break;
				
			case 25:
				levelScreen = new Level25Screen();
				break;
				
			case 26:
				levelScreen = new Level26Screen();
				break;
				
			case 27:
				levelScreen = new Level27Screen();
				break;
				
			case 28:
				levelScreen = new Level28Screen();
				break;
				
			case 29:
				levelScreen = new Level29Screen();
				break;
				
			case 30:
				levelScreen = new Level30Screen();
				break;				
		}
		
		// Throws only when no case matched and the field was already null, as it is after
		// clearLevel or before the first level.
		if(levelScreen == null)
			throw new Error("Level not defined yet");
		
		// Requests a garbage collection after the previous screen references were dropped and
		// before the new level is shown.
		System.gc();
		
		setScreen(levelScreen);
		levelScreen.offerHelper(gameEvents);
		tracker.logScreen("Level_" + levelScreen.getLevelId());
		
		// Level music starts looping on every level start.
		sounds.playMusic("level", true);
	}
	
	/**
	 * The message screen is seeded with the level's saved state so it continues from where the
	 * level stands; resumeLevel later copies its state back the other way.
	 */
	void startSubLevel(MessageScreen messageScreen){
		messageScreen.restoreState(levelScreen.saveState());
		setScreen(messageScreen);
		messageScreen.offerHelper(gameEvents);
		tracker.logScreen("SubLevel_" + messageScreen.getLevelId());
	}

	
	/**
	 * Reached once from render when update reports completion; loading is cleared first so render
	 * stops polling and never calls this again.
	 */
	private void onAssetsLoaded(){
		loading = false;
		// Finally retrieve all assets
		atlas = assets.get("images/assets.atlas", TextureAtlas.class);
		
		sounds = new SoundManager(assets);
		
		startGame();
	}
	
	/**
	 * Drops references only; the screen currently shown stays set until the next setScreen.
	 */
	final void clearLevel(){
		levelScreen = null;
		subLevelScreen = null;
	}
	
	/**
	 * Needs both a level and a sub-level. The sub-level's state is copied back, its handler is
	 * removed so it stops sending events, and the level is shown again.
	 */
	final void resumeLevel(){
		levelScreen.restoreState(subLevelScreen.saveState());
		subLevelScreen.offerHelper(null);
		subLevelScreen = null;
		setScreen(levelScreen);
	}
	
	private void startGame() {
		showIntro();
	}
	
	/**
	 * Builds a fresh IntroScreen with its own IntroEventHandler each time, at start-up and when
	 * the level list sends code 2.
	 */
	final void showIntro(){
		introScreen = new IntroScreen();
		setScreen(introScreen);
		introScreen.offerHelper(new IntroEventHandler(this));
		
		tracker.logScreen("Intro");
		tracker.sendCode(111);
	}
	
	protected void clearIntro() {
		introScreen = null;
	}
	
	protected void clearLevelList() {
		levelListScreen = null;
	}

	/**
	 * Builds a fresh list each time; its LevelListEventHandler later reads selectedLevel from it.
	 */
	protected void showLevelList() {
		levelListScreen = new LevelListScreen();
		setScreen(levelListScreen);
		levelListScreen.offerHelper(new LevelListEventHandler(this));

		tracker.logScreen("Level List");
		tracker.sendCode(112);
	}

	@Override
	public void create () {
		// The back key is delivered to the game as input instead of being handled by the system.
		Gdx.input.setCatchBackKey(true);
		
		prefs = new GamePrefs();
		
		assets = new AssetManager();
		
		// load only queues; the actual loading happens bit by bit in render through update.
		assets.load("images/assets.atlas", TextureAtlas.class);
		
		assets.load("sounds/click.mp3", Sound.class);
		assets.load("sounds/coin.mp3", Sound.class);
		assets.load("sounds/explosion.mp3", Sound.class);
		assets.load("sounds/explosion2.mp3", Sound.class);
		assets.load("sounds/explosion3.mp3", Sound.class);
		assets.load("sounds/get_jewel.mp3", Sound.class);
		assets.load("sounds/hit.mp3", Sound.class);
		assets.load("sounds/hit2.mp3", Sound.class);
		assets.load("sounds/jump.mp3", Sound.class);
		assets.load("sounds/clink.mp3", Sound.class);
		assets.load("sounds/clink2.mp3", Sound.class);
		assets.load("sounds/landing.mp3", Sound.class);
		assets.load("sounds/harvest_fruit.mp3", Sound.class);
		assets.load("sounds/eat.mp3", Sound.class);
		assets.load("sounds/failed.mp3", Sound.class);
		assets.load("sounds/completed.mp3", Sound.class);
		
		assets.load("music/level_music.mp3", Music.class);
		assets.load("music/underwater.mp3", Music.class);
		
		// One generator makes all five fonts. The parameter object is reused, so the mipmap and
		// filter settings apply to every font while only size and characters change; each font
		// holds only its listed characters, with header and small adding '-', small also '$', and
		// numberFont digits only.
		FreeTypeFontGenerator generator = new FreeTypeFontGenerator(Gdx.files.internal("fonts/Timoteo.ttf"));
		FreeTypeFontParameter parameter =  new FreeTypeFontParameter();
		parameter.genMipMaps = true;
		parameter.minFilter = TextureFilter.MipMapLinearNearest;
		parameter.magFilter = TextureFilter.Linear;
		parameter.size = 30;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890%,.:!?'";
		textFont = generator.generateFont(parameter);
		
		parameter.size = 33;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890%,.:!?-'";
		headerFont = generator.generateFont(parameter);
		
		parameter.size = 24;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890%$,.:!?-'";
		smallFont = generator.generateFont(parameter);
		
		parameter.size = 36;
		parameter.characters = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890%,.:!?'";
		titleFont = generator.generateFont(parameter);
		
		parameter.size = 120;
		parameter.characters = "1234567890";
		numberFont = generator.generateFont(parameter);
		
		// Released once all fonts are generated; the fonts themselves stay usable.
		generator.dispose();
	}

	@Override
	public void dispose () {
		// Game.dispose hides the current screen, if there is one, before the assets go away.
		super.dispose();
		// The asset manager releases the atlas, sounds and music it loaded; the fonts are released
		// one by one.
		assets.dispose();
		textFont.dispose();
		headerFont.dispose();
		smallFont.dispose();
		titleFont.dispose();
		numberFont.dispose();
	}

	@Override
	public void render () {
		super.render();
		
		if(loading){
			// update loads a portion per call and returns true once everything queued is in
			// memory; until then super.render has no screen to draw.
			if(assets.update()){
				//All assets loaded
				onAssetsLoaded();
			}
		}
	}
}
