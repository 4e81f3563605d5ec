/*
 * Builds and runs one playable level from a Tiled map. The constructor calls initLevel(), reads
 * this level's stored jewels, and then loadMap(), which turns each object layer into actors
 * through loadObjects() and renders every other layer. After that the constructor builds the HUD.
 * At runtime, onCollision() routes hero contacts to onEntityTouched() and enemy contacts to small
 * handlers. Events posted with a delay come back through onEvent() and drive the finish, restart
 * and next-level flow. The phase field switches from 1 to 2 at the finish; act() stops input and
 * coin pickup once it does.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapObject;
import com.badlogic.gdx.maps.MapObjects;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.objects.EllipseMapObject;
import com.badlogic.gdx.maps.objects.RectangleMapObject;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TmxMapLoader;
import com.badlogic.gdx.math.Ellipse;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.viewport.Viewport;

import security.boyadvanture.Listener;
import security.boyadvanture.core.DisplayConfig;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.game.ui.Joystick;
import security.boyadvanture.game.ui.ToggleButton;
import security.boyadvanture.game.enemy.Enemy;
import security.boyadvanture.game.enemy.FastJumper;
import security.boyadvanture.game.enemy.HeavyJumper;
import security.boyadvanture.game.enemy.Jumper;
import security.boyadvanture.game.enemy.Kungfu;
import security.boyadvanture.game.enemy.Walker;
import security.boyadvanture.core.game.actors.hud.CoinCounter;
import security.boyadvanture.core.game.actors.hud.FruitCounter;
import security.boyadvanture.core.game.actors.hud.JewelBar;
import security.boyadvanture.core.game.actors.hud.JewelCounter;
import security.boyadvanture.core.game.actors.hud.ScoreBar;
import security.boyadvanture.core.map.MapLayerActor;
import security.boyadvanture.core.scene.BaseStage;
import security.boyadvanture.engine.base.GameActor;

public class Level extends BaseStage {
	/**
	 * Set by addFinishGate() while the map loads; loadMap() throws if no "finish" object created
	 * it. It unlocks once coinsCollected reaches coinsRequired.
	 */
	protected CoinGate finishGate;
	
	MessageBox signBox = null;
	private SignActor activeSign;
	private Villager activeHelper;
	/**
	 * Coin actors currently in the world, including coins dropped by exploded enemies. act() tests
	 * each one against the hero every frame.
	 */
	private Array<CoinActor> coins = new Array<>();
	private Listener listener = new HeroEvents(this);
	/**
	 * Counts every map jewel and every enemy-carried jewel, already-taken ones included. In the
	 * code shown it is only logged.
	 */
	private int totalJewels;
	/**
	 * Jewel indexes picked up in this run; saveProgress() merges in takenJewels before storing.
	 */
	private Array<Integer> collectedJewels = new Array<>();
	/**
	 * Jewel indexes stored from earlier runs, read by loadJewels(). Jewels in this list are not
	 * placed, and enemies do not carry them.
	 */
	private Array<Integer> takenJewels = new Array<>();
	protected int coinsCollected = 0;
	/**
	 * Reset by loadMap(), then raised by each map coin and by each enemy's random coins.
	 * saveProgress() uses it as the denominator of the score.
	 */
	private int totalCoins;
	protected int fruitCount = 0;
	protected int levelId;
	private float elapsedTime = 0;
	protected Hero hero;
	/**
	 * The pools let effect and fruit actors be reused; the free* methods and hitEffect() return
	 * them.
	 */
	private Pool<Coin> coinPool = new DialogPool(this);
	private Pool<FruitBubble> hitPool = new BubblePool(this);
	private Pool<Fruit> foodPool = new ItemPool(this);
	private Pool<Smoke> particlePool = new EffectPool(this);
	protected Image backgroundImage;
	private Integer mapWidthTiles;
	private Integer mapHeightTiles;
	private int tileWidth;
	private int tileHeight;
	private int levelWidth;
	private int levelHeight;
	protected String mapPath;
	private DialogueBox dialogueBox;
	/**
	 * 1 while playing and 2 after finishLevel(). act() and pause() only do their gameplay work in
	 * phase 1.
	 */
	int phase = 1;
	private MessageScreen messageScreen;
	private ScoreBar scoreBar;
	private JewelCounter jewelCounter;
	private FruitCounter fruitCounter;
	private Group hudGroup;
	private BubbleBar breathBar;
	private PauseDialog dialog;
	private ImageButton exitButton;
	protected JewelBar jewelBar;
	private ImageButton readButton;
	private ImageButton talkButton;
	private Group topBar;
	private CoinCounter coinCounter;
	private float topBarY;
	/**
	 * The right world-bound wall, kept so finishLevel() can remove it and let the hero walk off
	 * past the level edge.
	 */
	private GameActor rightWall;
	private Joystick leftControl;
	private ToggleButton jumpButton;
	private Image fruitDot;
	private ToggleButton fruitButton;
	/**
	 * The keyboard flags are OR'd with the touch controls in updateHeroInput().
	 */
	private boolean leftPressed;
	private boolean jumpPressed;
	private boolean fruitPressed;
	private boolean rightPressed;
	/**
	 * When this is 0, the constructor unlocks the finish gate at once.
	 */
	protected int coinsRequired;
	
	// Subclasses supply a helper's items; a helper without items is not placed.
	protected Array loadHelperItems(Villager nonPlayer, int id) {
		return null;
	}
	
	/**
	 * Runs first in the constructor, before any subclass field initializer has run. Overrides must
	 * set levelId here, or the constructor throws. They should also set mapPath, backgroundImage
	 * and coinsRequired here, because loadMap() and the constructor read those fields later.
	 */
	protected void initLevel() {
		
	}
	
	/**
	 * Must run before loadMap(), because addJewel() and addEnemy() check takenJewels while objects
	 * are created.
	 */
	protected void loadJewels() {
		takenJewels = MainGame.prefs.getCollectedGems(getLevelId());
	}
	
	public Level() {
		initLevel();
		Hero.minY = -1600;
		if (levelId==0)
			throw new Error("Level ID not defined yet");
		loadJewels();
		loadMap();
		// The bounds use levelWidth and levelHeight, which loadMap() computes, so this line must
		// follow it.
		camera.setBounds(new Rectangle(0, 0, levelWidth, levelHeight));
		camera.follow(hero);
		camera.lookAt(hero.getX(), 100 + hero.getY());
		hero.enableSwimAndDoubleJump();
		hero.addListener(listener);

		//hud	
		topBar = new Group();
		topBar.setWidth(getViewWidth());
		addToHud(topBar);
		Gdx.app.log("Level", "totalJewels : "+totalJewels);
		scoreBar = new ScoreBar();
		topBar.addActor(scoreBar);
		scoreBar.setY(0);
		scoreBar.setX(4);
		// The score bar row sits flush with the top of the view. topBarY keeps this resting
		// height so slideHudBack() can return the row to it.
		topBar.setY(getViewHeight() - scoreBar.getHeight());
		topBarY = topBar.getY();
		
		jewelCounter=new JewelCounter();
		topBar.addActor(jewelCounter);
		jewelCounter.setY(scoreBar.getY());
		jewelCounter.setX(scoreBar.getX()+scoreBar.getWidth()-10);
		// jewelCounter displays fruitCount; updateFruitButton() refreshes it.
		jewelCounter.setCount(fruitCount);
		
		coinCounter=new CoinCounter();
		topBar.addActor(coinCounter);
		coinCounter.setX(jewelCounter.getX()+jewelCounter.getWidth()+32);
		coinCounter.setY(14);
		// The coin counter is fed the hero's health ratio, not a coin total.
		updateCounters();
		
		fruitCounter=new FruitCounter();
		topBar.addActor(fruitCounter);
		fruitCounter.setY(scoreBar.getY());
		fruitCounter.setX(coinCounter.getX()+coinCounter.getWidth()+27);
		fruitCounter.setLevel(levelId);
		
		//breath bar
		breathBar = new BubbleBar();
		centerActor(breathBar);
		addToHud(breathBar);
		breathBar.setVisible(false);
		
		//exit button
		exitButton = new ImageButton(new TextureRegionDrawable(MainGame.atlas.findRegion("exit_btn")));
		topBar.addActor(exitButton);
		exitButton.setY(-20);
		exitButton.setX(getViewWidth()-exitButton.getWidth()-3);
		exitButton.addListener(new PressListener(this));
		
		//jewel bar
		jewelBar = new JewelBar();
		topBar.addActor(jewelBar);
		jewelBar.setY(scoreBar.getY());		
		// The jewel bar's right edge overlaps the exit button by a third of the button's height.
		// That overlap is why the button is added to the group again below.
		jewelBar.setX(exitButton.getX()-jewelBar.getWidth()+exitButton.getHeight()/3);
		
		// re-add the exit button so it stays above the jewel bar
		topBar.addActor(exitButton);
		
		// jewels already taken in earlier runs
		for (Integer jewel : takenJewels)
			jewelBar.setJewel(jewel, false);
		// talk & read buttons
		readButton = new ImageButton(
				new TextureRegionDrawable(MainGame.atlas.findRegion("read")),
				new TextureRegionDrawable(MainGame.atlas.findRegion("read_down"))
				);
		readButton.setVisible(false);
		addToHud(readButton);
		addActor(readButton, true);
		readButton.addListener(new PauseClickListener(this));
		talkButton = new ImageButton(
				new TextureRegionDrawable(MainGame.atlas.findRegion("talk")),
				new TextureRegionDrawable(MainGame.atlas.findRegion("talk_down"))
				);
		talkButton.setVisible(false);
		addToHud(talkButton);
		addActor(talkButton, true);
		talkButton.addListener(new RestartClickListener(this));
		camera.setZoom(1.4f);
		hudGroup = new Group();
		hudGroup.setWidth(getViewWidth());
		addToHud(hudGroup);
		//joystick
		float controlSize = computeScale(10);
		leftControl = new Joystick(controlSize);
		hudGroup.addActor(leftControl);
		leftControl.setPosition(15, 15);
		
		jumpButton = new ToggleButton(new Image(
				MainGame.atlas.findRegion("jump_btn")), new Image(
				MainGame.atlas.findRegion("jump_btn_down")), controlSize);
		
		hudGroup.addActor(jumpButton);
		jumpButton.setSize(leftControl.getHeight(), leftControl.getHeight());
		// Leaves a gap of one button width between the jump button and the right edge.
		jumpButton.setX(getViewWidth() - 2 * jumpButton.getWidth());
		jumpButton.setY(leftControl.getY() - 3);
	
		fruitDot = new Image(
				MainGame.atlas.findRegion("fruit_dot"));

		
		fruitButton = new ToggleButton(new Image(
				MainGame.atlas.findRegion("fruit_btn")), new Image(
				MainGame.atlas.findRegion("fruit_btn_down")), controlSize);
		hudGroup.addActor(fruitDot);
		hudGroup.addActor(fruitButton);
		fruitDot.setSize(leftControl.getHeight(), leftControl.getHeight());
		fruitButton.setSize(leftControl.getHeight(), leftControl.getHeight());
		fruitDot.setX(getViewWidth() - fruitButton.getWidth()
				- 0.125f * fruitButton.getWidth());
		// The fruit dot sits above the jump button, separated by 8% of the jump button's height.
		// The fruit button takes the same spot.
		fruitDot.setY(jumpButton.getY() + jumpButton.getHeight() + 0.08f
				* jumpButton.getHeight());
		fruitButton.setPosition(fruitDot.getX(), fruitDot.getY());
		fruitButton.setVisible(false);
		// Touch controls stay hidden unless MainGame.firstLaunch is set.
		if (!MainGame.firstLaunch)
			hudGroup.setVisible(false);
		// Both HUD groups start off-screen. The "show_panels" event, posted for one second later,
		// returns them through onEvent() and slideHudBack(true).
		slideHud(false);
		postEvent("show_panels", 1f);
		updateFruitButton();
		updateCounters();
		// Covers levels that need no coins, since collectCoin() only unlocks the gate when a coin
		// is picked up.
		if (coinsRequired == 0 && !finishGate.isUnlocked()){			
			finishGate.unlock();
			Gdx.app.log("Level", "finish gate opened");
		}
	}
	
	private void updateCounters(){
		// Shows the hero's health ratio; call it after any heal or damage.
		coinCounter.setValue(hero.getHealthRatio());
	}
	
	/**
	 * With fruit in stock, the fruit button is shown. With none, only the placeholder dot is
	 * shown: for example, after takeFood() drops fruitCount from 1 to 0, the button hides.
	 */
	private void updateFruitButton() {
		jewelCounter.setCount(fruitCount);
		if (fruitCount > 0) {
			fruitButton.setVisible(true);
			fruitDot.setVisible(false);
		} else {
			fruitButton.setVisible(false);
			fruitDot.setVisible(true);
		}
	}
	
	/**
	 * Dispatches on the exact class of each object, so subclasses of RectangleMapObject or
	 * EllipseMapObject match neither branch. A rectangle with no name becomes a wall, and an
	 * unknown name goes to addCustomObject(). Among ellipses, only "fruit_source" is used.
	 */
	private void loadObjects(MapObjects objs) {
		for (MapObject o : objs) {
			Integer id = 0;
			if(o.getProperties().get("id")!=null)
				id=Integer.valueOf(""+ o.getProperties().get("id"));
			if(o.getClass()==RectangleMapObject.class){
				Rectangle rect = ((RectangleMapObject)o).getRectangle();				
				if(o.getName()==null || o.getName().isEmpty())
					addWall(rect);
				else if(o.getName().equals("hero"))
					addHero(rect);
				else if(o.getName().equals("coin")){
					addCoin(rect);
					totalCoins++;
				}
				else if(o.getName().equals("enemy"))
					addEnemy(rect, o);
				else if(o.getName().equals("food_source"))
					addFood(rect);
				else if(o.getName().equals("sign"))
					addSign(rect, id);
				else if(o.getName().equals("water"))
					addWater(rect);
				else if(o.getName().equals("jewel")){
					// A jewel floats only when its "floating" property parses to exactly 1. A
					// missing property means not floating.
					boolean floating = o.getProperties().get("floating")!=null?Integer.valueOf((String)o.getProperties().get("floating"))==1:false;
					addJewel(rect, Integer.valueOf((String) o.getProperties().get("type")), floating);
				}
				else if(o.getName().equals("finish"))
					addFinishGate(rect);				
				else if(o.getName().equals("helper"))
					addHelper(rect, (String)o.getProperties().get("type"), id);
				else if(o.getName().equals("fire"))
					addFire(rect);
				else if(o.getName().equals("hole"))
					addHole(rect);
				else if(o.getName().equals("gai"))
					addDamageZone(rect);
				else if(o.getName().equals("elevator"))
					addElevator(rect, o);
				else addCustomObject(rect, o);
			}
			else if(o.getClass()==EllipseMapObject.class){
				Ellipse ell = ((EllipseMapObject)o).getEllipse();				
				if(o.getName()!=null && o.getName().equals("fruit_source"))
					addFruitSource(ell);
			}			
		}
	}


	/**
	 * The ellipse's centre becomes the swarm position, and half its width becomes the swarm's
	 * constructor argument.
	 */
	private void addFruitSource(Ellipse ell) {
		float centerX = ell.x+ell.width/2;
		float centerY = ell.y+ell.height/2;
		FruitSwarm swarm = new FruitSwarm(ell.width/2);
		swarm.setPosition(centerX, centerY);
		addActor(swarm);
	}
	
	private void addCoin(Rectangle rect) {
		CoinActor coin = new CoinActor(this);
		float centerX = rect.x+rect.width/2;
		float centerY = rect.y+rect.height/2;
		coin.setPosition(centerX, centerY);
		addCoinActor(coin);
	}
	
	/**
	 * The total is raised before the taken check, so a taken jewel still counts. The log prints
	 * tile coordinates with y measured from the top. For example, with 20 map rows, 32-pixel tiles
	 * and a centre y of 80, it prints 20 - 2.5 = 17.5.
	 */
	private void addJewel(Rectangle rect, int id, boolean floating) {
		totalJewels++;
		if(takenJewels.contains(id, false)){
			Gdx.app.log("Level", "[taken] put jewel at "+(rect.x + rect.width / 2)/tileWidth+" "+(mapHeightTiles-(rect.y + rect.height / 2)/tileHeight));
			return;
		}
		Jewel jewel = new Jewel(id);
		if(floating){
			jewel.floating=true;
			jewel.bobbing=true;
		}
		addActor(jewel);
		jewel.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		Gdx.app.log("Level", "put jewel at "+jewel.getX()/tileWidth+" "+(mapHeightTiles-jewel.getY()/tileHeight));
	}
	
	/**
	 * "kungfu" creates a Merchant and "child" creates a Child; any other type throws. A helper is
	 * placed only when loadHelperItems() returns a non-null array.
	 */
	private void addHelper(Rectangle rect, String helper, int helperId) {
		Villager villager = null;
		if(helper.equals("kungfu"))
			villager = new Merchant();
		else if(helper.equals("child"))
			villager = new Child();	
		if(villager==null)
			throw new Error("HELPER NULL");
		Array items = loadHelperItems(villager, helperId);
		if(items!=null){
			villager.setMessages(items);
			villager.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
			addActor(villager);
		}
	}
	
	/**
	 * Each enemy turns around if it faces the other one. For example, v1 at x=100 facing right and
	 * v2 at x=150 facing right: only v1 turns, because v2 already faces away.
	 */
	private void bounceSprites(Enemy v1, Enemy v2) {
		if(v1.facingRight && v1.getX()<v2.getX())
			v1.turnAround();
		if(!v1.facingRight && v1.getX()>v2.getX())
			v1.turnAround();
		if(v2.facingRight && v2.getX()<v1.getX())
			v2.turnAround();
		if(!v2.facingRight && v2.getX()>v1.getX())
			v2.turnAround();
	}

	private void enemyInWater(Enemy enemy, WaterBubbles water) {
		// An enemy only enters water once its y is at least 20 units below the water top.
		if(enemy.getY()+20<=water.getTop()){
			enemy.enterWater();
			water.splashAt(enemy.position);
		}		
	}
	
	/**
	 * An enemy whose x is strictly inside the fire's horizontal span dies. Otherwise, a grounded
	 * enemy facing the fire turns back; an airborne one is left alone.
	 */
	private void hitWall(Enemy enemy, FireWall wall) {
		if(enemy.getX()<wall.getRight() && enemy.getX()>wall.getLeft())
			enemy.kill();
		else if(!enemy.isInAir()){
			if(enemy.facingRight && enemy.getX()<wall.getX())
				enemy.turnAround();
			else if(!enemy.facingRight && enemy.getX()>wall.getX())
				enemy.turnAround();
		}
	}

	private void addCoinActor(CoinActor coin) {
		addActor(coin);
		coins.add(coin);
	}
	
	private void onSignTrigger(SignActor sign) {
		// While the read button is already showing, other signs are ignored. activeSign keeps the
		// sign that showSignText() will display.
		if(!readButton.isVisible() && sign.isOpen()){
			activeSign = sign;
			readButton.setVisible(true);
			sign.attach(hero, readButton);
		}
	}

	private void heroInWater(WaterBubbles water) {
		// The hero's threshold matches enemyInWater(): y at least 20 below the top. A dead hero
		// never enters water.
		if(hero.getY()+20<=water.getTop() && !hero.dead){
			hero.enterWater(water);
			water.splashAt(hero.position);
		}		
	}

	private void eatFood(FoodPickup food) {
		if(food.active){
			food.hide();
			hero.heal(food.healAmount);
			updateCounters();
			MainGame.sounds.playSound("eat");
		}
	}

	private void hitBy(Fruit ball, Enemy enemy) {
		enemy.onCollide(ball);
		destroyFruit(ball);
	}

	/**
	 * Only a free helper engages. activeHelper is remembered for showDialogue().
	 */
	private void meetHelper(Villager helper) {
		if(helper.isFree()){			
			activeHelper = helper;
			helper.engage(hero, talkButton);
			talkButton.setVisible(true);
		}
	}

	private void collectJewel(Jewel jewel) {
		removeActor(jewel);
		collectedJewels.add(jewel.getIndex());
		jewelBar.addJewel(jewel.getIndex());
		MainGame.sounds.playSound("jewel");
	}
	
	/**
	 * The gate width is truncated to an int.
	 */
	private void addFinishGate(Rectangle rect) {
		finishGate = new CoinGate((int) rect.width);
		finishGate.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(finishGate);
	}

	/**
	 * The first waypoint is the elevator's start. Each "x,y" pair in the space-separated "pos"
	 * property is an offset in tiles from that start, not from the previous point. For example,
	 * "0,3 2,3" with 32-pixel tiles adds (x, y+96) and then (x+64, y+96).
	 */
	private void addElevator(Rectangle rect, MapObject o) {
		Elevator elevator = new Elevator();
		elevator.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(elevator, false);
		elevator.speed = 4;
		elevator.addWaypoint(elevator.getX(), elevator.getY());
		Vector2 pos = new Vector2();
		if (o.getProperties().get("pos") != null) {
			String positions = o.getProperties().get("pos").toString();
			String[] split = positions.split(" ");
			for (int i = 0; i < split.length; i++) {
				String[] val = split[i].split(",");
				pos.x = Integer.parseInt(val[0]);
				pos.y = Integer.parseInt(val[1]);
				pos.x = elevator.getX() + pos.x * tileWidth;
				pos.y = elevator.getY() + pos.y * tileHeight;
				elevator.addWaypoint(pos);
			}
		}
		elevator.start();
	}

	/**
	 * Swaps the coin for a pooled Coin effect at the same spot. The gate unlocks on the coin that
	 * brings coinsCollected to coinsRequired: with 10 required, the 10th coin does it.
	 */
	private void collectCoin(CoinActor coin) {
		removeCoin(coin);
		Coin coinEf = coinPool.obtain();
		coinEf.setPosition(coin.getX(), coin.getY());
		addActor(coinEf);
		coinsCollected++;
		scoreBar.setCoins(coinsCollected);
		if(coinsCollected>=coinsRequired && !finishGate.isUnlocked()){
			finishGate.unlock();
			Gdx.app.log("Level", "finish gate opened");
		}
		MainGame.sounds.playSound("coin");
	}

	private void addFire(Rectangle rect) {
		FireWall damage = new FireWall(rect.width, rect.height);
		damage.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(damage);		
	}

	/**
	 * Type 1 with level 1 to 4 picks Walker, Jumper, HeavyJumper or FastJumper. Type 2 picks
	 * Kungfu. Anything else, including type 1 with no "level" property (which defaults to 0), is
	 * logged and skipped.
	 */
	private void addEnemy(Rectangle rect, MapObject o) {
		Walker enemy = null;
		int type = Integer.valueOf((String) o.getProperties().get("type")), level=0, jewel=-1;
		level = o.getProperties().get("level")!=null?Integer.valueOf((String)o.getProperties().get("level")):0;
		jewel = o.getProperties().get("jewel_type")!=null?Integer.valueOf((String)o.getProperties().get("jewel_type")):-1;
		if (type == 1){
			if (level == 1)
				enemy = new Walker(this);
			else if (level == 2)
				enemy = new Jumper(this);
			else if (level == 3)
				enemy = new HeavyJumper(this);
			else if (level == 4)
				enemy = new FastJumper(this);
		}
		else if (type == 2){
			enemy = new Kungfu(this);
			Kungfu kungfu = (Kungfu)enemy;
			if(o.getProperties().get("air_attack")!=null)
				kungfu.setKungfuChance(Float.parseFloat((String) o.getProperties().get("air_attack")));
		}
		if(enemy==null){
			System.err.println("ENEMY NULL");
			return;
		}
		addActor(enemy);
		// Gives 0 to 3 coins, because the cast truncates a value in [0, 4).
		int numCoins = (int) (4.0 * Math.random());
		enemy.createCoins(numCoins);
		totalCoins+=numCoins;
		enemy.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		// An already-taken jewel is not handed to the enemy but still counts toward totalJewels.
		if(jewel!=-1){
			if(!takenJewels.contains(jewel, false)){
				enemy.setJewelType(jewel);
				Gdx.app.log("Level", "enemy at "+enemy.getX()/tileWidth+" "+(mapHeightTiles-enemy.getY()/tileHeight)+" bring Jewel");
			}
			else
				Gdx.app.log("Level", "[taken] enemy at "+enemy.getX()/tileWidth+" "+(mapHeightTiles-enemy.getY()/tileHeight)+" bring Jewel");
			totalJewels++;
		}
	}

	private void removeCoin(CoinActor coin) {
		removeActor(coin);
		coins.removeValue(coin, true);
	}

	/**
	 * Moves the top bar 20 units above the view. It moves the control group down by twice the
	 * joystick height plus the joystick's y: for example, a height of 100 and y of 15 give -215.
	 * Either move is animated over 0.4s or done at once.
	 */
	private void slideHud(boolean animate) {
		if(animate){
			topBar.addAction(Actions.moveTo(topBar.getX(), getViewHeight()+20, 0.4f, Interpolation.fade));
			hudGroup.addAction(Actions.moveTo(topBar.getX(), -leftControl.getHeight()*2-leftControl.getY(), 0.4f, Interpolation.fade));
		}		
		else{
			topBar.setY(getViewHeight()+20);
			hudGroup.setY(-leftControl.getHeight()*2-leftControl.getY());
		}
	}

	private void addFood(Rectangle rect) {
		FoodPickup food = new FoodPickup();
		addActor(food);
		food.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
	}
	
	/**
	 * A hero whose bottom is above the enemy's y stomps it, but only while falling and only if the
	 * enemy is not flying; rising over it does nothing. Lower contact hurts the hero unless the
	 * hero is invincible. Dead enemies and a dead hero are ignored.
	 */
	private void onEntityTouched(GameActor actor) {
		if(actor instanceof CoinActor){
			collectCoin((CoinActor) actor);
		}
		else if(actor instanceof Enemy){
			Enemy enemy = (Enemy) actor;
			if (!enemy.dead && !hero.dead){
				if(hero.getBottom()>enemy.getY()){
					if(!enemy.isFlying() && hero.velocity.y<0){
						hero.bounce();
						enemy.kill();						
					}						
				}
				else if(!hero.invincible){
					enemy.attack();
					hero.hitByEnemy(enemy);
					updateCounters();
				}
			}
		}
		else if(actor instanceof FruitSwarm){
			// collectFruit() returns how many fruits were taken. Zero means nothing changes and no
			// popup appears.
			int n = ((FruitSwarm)actor).collectFruit();
			if(n>0){
				fruitCount+=n;
				updateFruitButton();
				ScorePopup eff = new ScorePopup(this, n);
				eff.setPosition(actor.getX(), actor.getTop());
				addActor(eff);
				MainGame.sounds.playSound("harvest");
			}				
		}
		else if(actor instanceof FoodPickup){
			eatFood((FoodPickup) actor);
		}
		else if(actor instanceof SignActor){
			onSignTrigger((SignActor) actor);
		}
		else if(actor instanceof WaterBubbles){
			heroInWater((WaterBubbles)actor);			
		}
		else if(actor instanceof Jewel){
			collectJewel((Jewel) actor);
		}
		else if(actor == finishGate){ 
			if(finishGate.isUnlocked()){
				finishLevel();
			}
			else finishGate.showLabel();
		}
		else if(actor instanceof Villager)
			meetHelper((Villager) actor);
		else if(actor instanceof FireWall){
			hero.hitByFire((FireWall) actor);
			updateCounters();
		}
		else if(actor instanceof Wall){
			hero.hitByWall((Wall) actor);
			updateCounters();
		}
		else if(actor instanceof DamageZone){
			hero.hitByDamage((DamageZone) actor);
			updateCounters();
		}		
	}

	/**
	 * Pauses the world in every case. The dialog is built only when asked for and not already
	 * open; the P key asks for none.
	 */
	void showPausePanel(boolean dialog) {
		pauseWorld();		
		if (dialog && this.dialog==null) {
			addToHud(this.dialog = new PauseDialog(504, 316));
			centerActor(this.dialog);
			this.dialog.addListener(new PauseNavigator(this));
		}
		setScreenState(6);
	}

	final void closePauseMenu() {
		resumeWorld();
		if (dialog != null) {
			dialog.remove();
			dialog = null;
		}
		setScreenState(7);
	}

	/**
	 * Converts i millimetres to pixels (ppcX is pixels per centimetre), then divides by the
	 * viewport's world-to-design ratio along the limiting axis. For example, with a viewport the
	 * same shape as the design size and a ratio of 1, ppcX 60 and i 10 give 0.1*10*60/1 = 60.
	 */
	private int computeScale(float i) {
		float ppcX = Gdx.graphics.getPpcX();
		Viewport v = uiStage.getViewport();
		float w = v.getWorldWidth();
		float h = v.getWorldHeight();
		float w1 = DisplayConfig.width;
		float h1 = DisplayConfig.height;
		float v1 = w / h;
		float r1 = w1 / h1;
		int scale;
		if (v1 > r1)
			scale = (int) ((float) (0.1 * i) * ppcX / (h / h1));
		else
			scale = (int) ((float) (0.1 * i) * ppcX / (w / w1));
		return scale;
	}

	private void addDamageZone(Rectangle rect) {
		DamageZone gai = new DamageZone(rect.width, rect.height);
		gai.setPosition(rect.x+rect.width/2, rect.y+rect.height/2);
		addActor(gai);
	}

	/**
	 * Returns the top bar to the height saved in topBarY and the control group to y=0.
	 */
	private void slideHudBack(boolean animate) {
		if(animate){
			topBar.addAction(Actions.moveTo(topBar.getX(), topBarY, 0.4f, Interpolation.fade));
			hudGroup.addAction(Actions.moveTo(topBar.getX(), 0, 0.4f, Interpolation.fade));
		}
		else{
			topBar.setY(topBarY);
			hudGroup.setY(0);
		}
	}

	private void addHero(Rectangle rect) {
		hero = new Hero(this);
		hero.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(hero);
	}

	private void addHole(Rectangle rect) {
		Wall hole = new Wall(rect.width, rect.height);
		hole.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(hole);
	}

	private void addWall(Rectangle rect) {
		GameActor wall = new GameActor();
		wall.setSize(rect.width, rect.height);
		wall.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		addActor(wall, true);
	}

	/**
	 * The waves are built after the size and position are set.
	 */
	private void addWater(Rectangle rect) {
		WaterBubbles water = new WaterBubbles(rect.width, rect.height);
		water.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
		water.buildWaves();
		addActor(water);
	}
	
	/**
	 * The level's pixel size is tiles times tile size: for example, 100 tiles of 32 pixels give
	 * 3200. Each layer gets a MapLayerActor with its index. Object layers are turned into actors,
	 * and the rest are rendered.
	 */
	private void loadMap() {
		setBackground(backgroundImage, true, true);
		CoinActor.uninstall(this);
		TmxMapLoader.Parameters p = new TmxMapLoader.Parameters();
		p.generateMipMaps = true;
		p.textureMinFilter = Texture.TextureFilter.MipMapLinearNearest;
		p.textureMagFilter = Texture.TextureFilter.Linear;
		TiledMap tm = new TmxMapLoader().load(mapPath, p);
		MapProperties pr = tm.getProperties();
		mapWidthTiles = pr.get("width", Integer.class);
		mapHeightTiles = pr.get("height", Integer.class);
		tileWidth = pr.get("tilewidth", Integer.class);
		tileHeight = pr.get("tileheight", Integer.class);
		levelWidth = mapWidthTiles * tileWidth;
		levelHeight = mapHeightTiles * tileHeight;
		int d = 0;
		// Reset here so loadObjects() and addEnemy() can count coins from zero.
		totalCoins = 0;
		for (MapLayer layer : tm.getLayers()) {
			MapLayerActor renderer = new MapLayerActor(
					mapCamera, tm, d, worldStage.getBatch());
			if (renderer.getObjects() != null) {
				loadObjects(renderer.getObjects());
				if (hero != null)
					worldStage.addActor(hero);
			} else
				addActor(renderer);
			d++;
		}
		if(hero==null)
			throw new Error("Hero not defined yet");
		if(finishGate==null)
			throw new Error("Finish not defined yet");
		finishGate.setRequiredCoins(coinsRequired);
		Gdx.app.log("Level", "total coins="+totalCoins);
		Gdx.app.log("Level", "coins required="+coinsRequired);		
		// Targets are set only after every layer has loaded, so enemies get the hero whichever
		// layer holds it.
		for (Object actor : getWorldActors())
			if (actor instanceof Enemy) {
				((Enemy) actor).setTarget(hero);
			}
		addWorldBounds();
	}

	/**
	 * Each bound is 40 units thick and centred 20 units outside the level, so its inner face lies
	 * on x=0, x=levelWidth or y=levelHeight. No bottom wall is added.
	 */
	private void addWorldBounds() {
		GameActor left = new GameActor();
		left.setSize(40, levelHeight);
		left.setPosition(-20, levelHeight/2);
		addActor(left, true);
		GameActor right = new GameActor();
		right.setSize(40, levelHeight);
		right.setPosition(levelWidth+20, levelHeight/2);
		addActor(right, true);
		rightWall = right;
		GameActor top = new GameActor();
		top.setSize(levelWidth, 40);
		top.setPosition(levelWidth/2, levelHeight+20);
		addActor(top, true);
	}
	
	final void onLevelFinished() {
		setScreenState(1);
		setScreenState(18);
	}
	
	public MessageScreen getSubLevel() {
		return messageScreen;
	}
	
	/**
	 * Returns null when no fruit is left. Otherwise it takes one fruit from the count and a reused
	 * Fruit from the pool, which hitEffect() later frees.
	 */
	public Fruit takeFood(){
		if(fruitCount==0)
			return null;
		fruitCount--;
		updateFruitButton();
		return foodPool.obtain();
	}

	protected void addSign(Rectangle rect, int id) {
		SignActor sign = new SignActor();
		setupSign(sign, id);
		sign.setSize(rect.width, rect.height);
		addActor(sign);
		sign.setPosition(rect.x + rect.width / 2, rect.y + rect.height / 2);
	}

	// Subclasses fill in a sign's content.
	protected void setupSign(SignActor sign, int id) {}
	
	/**
	 * Spawns 7 smoke puffs jittered by up to 10 units. Each carried coin is re-placed, launched
	 * with 300 and a random value from 0 to 180, and added to coins so act() can collect it. A
	 * carried jewel pops up only when addEnemy() assigned one.
	 */
	public void explodeEnemy(Enemy enemy) {
		removeActor(enemy);
		for (int i = 7; i > 0; i--) {
			Smoke eff = particlePool.obtain();
			eff.animate(1);
			addActor(eff);
			eff.setPosition(enemy.getX(), enemy.getY());
			eff.moveBy((float) Math.random() * 20 - 10, (float) Math
				.random() * 20 - 10);
		}
		Array<CoinActor> carriedCoins = enemy.getCoins();
		for (int j = 0; j < carriedCoins.size; j++) {
			CoinActor coin = carriedCoins.get(j);
			coin.setPosition(enemy.getX(), enemy.getY());
			coin.activate();
			coin.moveBy((float) Math.random() * 20 - 10,
			(float) Math.random() * 20 - 10);
			coin.launch(300, (float) (180.0 * Math.random()));
			addCoinActor(coin);
		}
		int jewelId = enemy.getJewelType();
		if(jewelId!=-1){
			Jewel jewel = new Jewel(jewelId);
			jewel.setPosition(enemy.getX(), enemy.getY());
			jewel.popUp(100);
			addActor(jewel);
		}
		MainGame.sounds.playSound("explosion");
	}

	public void removeHitEffect(FruitBubble bubble) {
		removeActor(bubble);
	}
	
	public void freeCoinEffect(Coin coinEf) {
		coinPool.free(coinEf);
		removeActor(coinEf);
	}

	public void freeParticle(Smoke smoke) {
		particlePool.free(smoke);
		removeActor(smoke);
	}

	public void addFruit(Fruit ball) {
		addActor(ball);
	}

	/**
	 * Always returns the fruit to its pool and removes it. With animate set, it adds 4 bubble
	 * effects and 4 smoke puffs at the fruit's last position.
	 */
	public void hitEffect(Fruit ball, boolean animate) {
		foodPool.free(ball);
		removeActor(ball);
		if(animate){
			for (int i = 4; i > 0; i--) {
				FruitBubble hitEff = hitPool.obtain();
				addActor(hitEff);
				hitEff.setPosition(ball.getX(), ball.getY());
			}
			for (int i = 4; i > 0; i--) {
				Smoke eff = particlePool.obtain();
				eff.animate(0);
				addActor(eff);
				eff.setPosition(ball.getX(), ball.getY());
				eff.moveBy((float) Math.random() * 20 - 10, (float) Math.random()
				* 20 - 10);
			}
			MainGame.sounds.playSound("hit1");
		}
	}

	public void destroyFruit(Fruit ball) {
		hitEffect(ball, true);
	}

	/**
	 * Hero contacts take priority. Otherwise the enemy may be either actor, so both orders are
	 * checked. Pairs with neither a hero nor an enemy are ignored.
	 */
	@Override
	protected void onCollision(GameActor a1, GameActor a2, float delta) {
		if(a1==hero)
			onEntityTouched(a2);
		else if(a2==hero)
			onEntityTouched(a1);
		else if(a1 instanceof Enemy) {
			if(a2 instanceof Fruit)
				hitBy((Fruit) a2, (Enemy) a1);
			else if(a2 instanceof WaterBubbles)
				enemyInWater((Enemy) a1, (WaterBubbles) a2);
			else if(a2 instanceof Enemy)
				bounceSprites((Enemy) a1, (Enemy) a2);
			else if(a2 instanceof FireWall)
				hitWall((Enemy)a1, (FireWall)a2);
		}
		else if(a2 instanceof Enemy){
			if(a1 instanceof Fruit)
				hitBy((Fruit) a1, (Enemy) a2);
			else if(a1 instanceof WaterBubbles)
				enemyInWater((Enemy) a2, (WaterBubbles) a1);
			else if(a1 instanceof Enemy)
				bounceSprites((Enemy) a2, (Enemy) a1);
			else if(a1 instanceof FireWall)
				hitWall((Enemy)a2, (FireWall)a1);
		}
	}
	
	/**
	 * "finish_level" arrives 3 seconds after finishLevel(). It saves, shows results and marks the
	 * level complete. "hero_die" opens the failed dialog and pauses the world.
	 */
	@Override
	protected void onEvent(String arg) {
		 if(arg.equals("show_panels"))
			slideHudBack(true);
		else if(arg.equals("finish_level")){
			saveProgress();
			postEvent("show_full_admob", 1.8f);
			showResults();
			setLevelComplete(true);
		}
		else if(arg.equals("completed"))
			setScreenState(1);
		else if(arg.equals("restart_level")){
			setScreenState(15);
			setLevelFailed(false);
			setLevelComplete(false);
		}			
		else if(arg.equals("next_level")){
			setScreenState(16);
			setLevelComplete(false);
		}
		else if(arg.equals("hero_die")){
			LevelFailedDialog dlg = new LevelFailedDialog(getViewWidth(), getViewHeight());
			postEvent("show_full_admob", 0.2f);
			addToHud(dlg);
			dlg.addListener(new MenuNavigator(this));
			pauseWorld();
			setScreenState(5);
			setLevelFailed(true);
		}
		else if(arg.endsWith("show_full_admob"))
			setScreenState(17);
		else if(arg.endsWith("show_full_admob_house"))
			postEvent("show_full_admob_house", 0.1f);
	}
	
	@Override
	protected void onMessage(String arg) {
	}
	
	/**
	 * Shows activeSign, the sign stored by onSignTrigger().
	 */
	final void showSignText() {
		pauseWorld();
		signBox = new MessageBox(activeSign, new RestartAction(this));
		signBox.setSize(getViewWidth(), getViewHeight());
		signBox.build();
		addToHud(signBox);
		setScreenState(8);
	}

	/**
	 * Hiding the read button lets onSignTrigger() accept the next sign.
	 */
	final void closeSignText() {
		if(signBox!=null)
			removeFromHud(signBox);
		readButton.setVisible(false);
		setScreenState(9);
	}
	
	/**
	 * The 0.5s event delay matches the 0.5s fade to black. The 2x2 pixmap is only needed to build
	 * the texture, which is stretched over the whole view.
	 */
	final void fadeToRestart() {
		postEvent("restart_level", 0.5f);
		Pixmap pix = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pix.setColor(0, 0, 0, 1);
		pix.fillRectangle(0, 0, 2, 2);
		Image dark = new Image(new Texture(pix));
		dark.setSize(getViewWidth(), getViewHeight());
		pix.dispose();
		dark.setColor(1, 1, 1, 0);
		addToHud(dark);
		dark.addAction(Actions.alpha(1, 0.5f));
	}

	/**
	 * Same fade as fadeToRestart(), ending in "next_level".
	 */
	final void fadeToNextLevel() {
		postEvent("next_level", 0.5f);
		Pixmap pix = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pix.setColor(0, 0, 0, 1);
		pix.fillRectangle(0, 0, 2, 2);
		Image dark = new Image(new Texture(pix));
		dark.setSize(getViewWidth(), getViewHeight());
		pix.dispose();
		dark.setColor(1, 1, 1, 0);
		addToHud(dark);
		dark.addAction(Actions.alpha(1, 0.5f));
	}
	
	/**
	 * Same fade, ending in "completed".
	 */
	final void fadeToCompleted() {
		postEvent("completed", 0.5f);
		Pixmap pix = new Pixmap(2, 2, Pixmap.Format.RGBA8888);
		pix.setColor(0, 0, 0, 1);
		pix.fillRectangle(0, 0, 2, 2);
		Image dark = new Image(new Texture(pix));
		dark.setSize(getViewWidth(), getViewHeight());
		pix.dispose();
		dark.setColor(1, 1, 1, 0);
		addToHud(dark);
		dark.addAction(Actions.alpha(1, 0.5f));
	}

	/**
	 * Uses activeHelper from meetHelper().
	 */
	final void showDialogue() {
		pauseWorld();
		talkButton.setVisible(false);
		dialogueBox = new DialogueBox(activeHelper, getViewWidth(), getViewHeight(), new HideAction(this));
		addToHud(dialogueBox);
		setScreenState(10);
	}

	final void closeDialogue() {
		talkButton.setVisible(false);
		removeFromHud(dialogueBox);
		resumeWorld();
		setScreenState(11);
	}	
	
	/**
	 * Returns false on any call after the first. The first call switches to phase 2, lets the hero
	 * walk off through the removed right wall, hides the HUD and schedules "finish_level".
	 */
	protected boolean finishLevel() {
		boolean ended=true;
		if(phase==2)
			ended=false;
		else{
			phase = 2;
			hero.walkOff();
			removeActor(rightWall);
			slideHud(true);
			postEvent("finish_level", 3);
			setScreenState(3);
		}
		return ended;
	}
	
	public int getLevelId(){return levelId;}

	public Hero getHero() {
		return hero;
	}

	/**
	 * Counterpart of saveState(): restores counters and the hero, then refreshes the HUD from
	 * them.
	 */
	public void restoreState(TileCell model) {
		coinsCollected = model.coins;
		fruitCount = model.fruits;
		hero.restoreState(model.heroState);
		scoreBar.setCoins(coinsCollected);
		updateFruitButton();
		updateCounters();
		hero.enableSwimAndDoubleJump();
		CoinActor.install(this);
	}
	
	public TileCell saveState() {
		TileCell t = new TileCell();
		t.coins = coinsCollected;
		t.fruits = fruitCount;
		t.heroState = hero.saveState();
		return t;
	}
	
	protected void addCustomObject(Rectangle rect, MapObject obj) {}
	
	@Override
	protected void act(float delta) {
		super.act(delta);
		// The cast snaps the camera to whole units, truncating toward zero.
		camera.orthoCamera.position.x = (int)camera.orthoCamera.position.x;
		camera.orthoCamera.position.y = (int)camera.orthoCamera.position.y;
		if(phase==1){
			elapsedTime += delta;
			updateHeroInput();
			for (int i = 0; i<coins.size; i++)
				if (!coins.get(i).collected && hero.overlaps(coins.get(i)))
					collectCoin(coins.get(i));
			// The breath bar follows the hero, 70 units below the hero's bottom on screen.
			if (hero.isInWater()) {
				breathBar.setVisible(true);
				breathBar.updateBubbles(hero.getBreath());
				breathBar.setY(toScreenY(hero.getBottom()) - 70);
			} 			
			else breathBar.setVisible(false);
		}
	}
	
	/**
	 * Each action is on when either its key flag or its touch control is active.
	 */
	private void updateHeroInput() {
		hero.handleInput(
				rightPressed || leftControl.isRight(),
				leftPressed || leftControl.isLeft(),
				jumpPressed || jumpButton.isPressed(),
				fruitPressed || fruitButton.isPressed());
	}
	
	/**
	 * Movement keys set flags and are consumed. P toggles pause without a dialog. Back and Escape
	 * toggle pause with a dialog. Any other key returns false.
	 */
	@Override
	public boolean keyDown(int keycode) {
		boolean consume = true;		
		if(keycode==Keys.D)
			rightPressed=true;
		else if(keycode==Keys.A)
			leftPressed = true;
		else if(keycode==Keys.SLASH)
			jumpPressed = true;
		else if(keycode==Keys.PERIOD)
			fruitPressed = true;
		else{
			if(keycode == Keys.P){
				if(isWorldPaused())
					closePauseMenu();
				else showPausePanel(false);
			}
			// Back and Escape are left unconsumed once the level is complete or failed.
			if (keycode == Keys.BACK || keycode==Keys.ESCAPE) {
				if(isWorldPaused()){
					if(isLevelComplete() || isLevelFailed())
						consume = false;
					else closePauseMenu();
				}
				else{
					if(isLevelComplete() || isLevelFailed())
						consume = false;
					else showPausePanel(true);
				}
			}
			else consume=false;
		}
		return consume;
	}
	
	/**
	 * Only the four action keys are handled here; any other key goes to the superclass.
	 */
	@Override
	public boolean keyUp(int keycode) {
		if(keycode==Keys.D)
			rightPressed=false;
		else if(keycode==Keys.A)
			leftPressed = false;
		else if(keycode==Keys.SLASH)
			jumpPressed = false;
		else if(keycode==Keys.PERIOD)
			fruitPressed = false;
		else return super.keyUp(keycode);
		return true;
	}
	
	/**
	 * The score is the percentage of coins collected, capped at 100 and never below the stored
	 * score. For example, 7 of 20 gives 35. With totalCoins 0, the float division gives NaN (cast
	 * to 0) or Infinity (cast to the int maximum, then capped to 100).
	 */
	protected void saveProgress() {
		collectedJewels.addAll(takenJewels);
		int r = (int) (100*((float)coinsCollected/totalCoins));
		if(r>100) 
			r=100;
		int prevResult = MainGame.prefs.getScore(getLevelId());
		if(r<prevResult)
			r = prevResult;
		MainGame.prefs.saveLevel(getLevelId(), collectedJewels, r, (int)elapsedTime);
		MainGame.prefs.setHighestLevel(getLevelId());
	}
	
	/**
	 * Receives both jewel lists; saveProgress() has already run for "finish_level".
	 */
	protected void showResults() {
		LevelCompleteDialog dialog = new LevelCompleteDialog(coinsCollected, totalCoins, takenJewels, collectedJewels);
		dialog.setSize(getViewWidth(), getViewHeight());
		dialog.buildLayout();
		addToHud(dialog);
		dialog.addListener(new LevelCompleteNavigator(this));
		pauseWorld();
	}
	
	/**
	 * While playing, an application pause opens the pause dialog.
	 */
	@Override
	public void pause() {
		if(phase==1)
			showPausePanel(true);
		super.pause();
	}
}
