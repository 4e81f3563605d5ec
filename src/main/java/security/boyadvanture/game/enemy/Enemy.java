package security.boyadvanture.game.enemy;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.AnimationCallback;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.actors.CoinActor;
import security.boyadvanture.actors.Fruit;
import security.boyadvanture.actors.Hero;
import security.boyadvanture.actors.Level;
import security.boyadvanture.engine.base.GameActor;

/**
 * Base enemy. animState holds a state number; subclasses map numbers to frames in setState.
 */
public class Enemy extends GameActor {
	
	public boolean facingRight;
	public boolean dead;
	protected int deathState;
	protected Hero target;
	
	protected float speed;
	
	protected int animState;
	protected AnimatedSprite animation;
	
	private boolean inWater;
	private float waterTimer;
	private float breath;
	
	protected float deadTimer;
	protected float recoverTime;
	protected float hurtTimer;
	protected boolean locked;
	
	
	private AnimationCallback animListener;
	
	protected Level world;
	
	protected float hitDamage;
	protected float health;
	private Image jewelImage;
	private AnimatedSprite jewelSparkle;
	private int jewelType = -1;

	public Enemy(Level world) {
		
		animListener = new EnemyAnimListener(this);
		
		deathState = 6;
		speed = 120;
		
		this.world = world;
		this.gravity = 0.1f;
		
		// Starting facing is a 50/50 roll.
		if (Math.random() > 0.5) {
			facingRight = true;
		}
		
		this.maxSpeed = speed;
		this.airDrag = 0;
		health = 5;
		
		hitDamage = 3.34f;
		// Both death delays default to 0.4 s.
		hurtTimer = 4*0.1f;
		deadTimer = 4*0.1f;
		breath = 1f;
		
		// init() runs inside this constructor, before subclass field initialisers, and must create
		// animation before it is attached here.
		init();
		addChild(animation);
		animation.addCallback(animListener);
		
		collidable = false;
		bounciness = .3f;
	}
	
	/**
	 * Turning when the target is behind points the enemy at it. Only runs on the ground and while
	 * the target is alive.
	 */
	public void think ()
	{
		if(!isInAir() && !this.target.dead)
		{
			if(facingRight && target.getX() < getX())
			{
				turnAround();
			}
			
			else if(!facingRight && target.getX() > getX())
			{
				turnAround();
			}
			
			setState(2);
		}
	}
	
	@Override
	public void update(float dt) {
		super.update(dt);
		
		if(this.waterTimer > 0)
		{
			this.waterTimer -= dt;
			
			if(this.waterTimer <= 0)
			{
				inWater = false;
				this.breath = 1f;
			}
		}
			
		// While inWater, max speed halves: 120 becomes 60.
		if(inWater) 
		{
			maxSpeed = this.speed*(0.5f);
			breath -= (float) (0.1*dt);
			
			if(breath <= 0)
			{
				die();
			}
		}
		
		else {
			maxSpeed = this.speed;
		}
		
		// Death state 6 waits hurtTimer, other death states wait deadTimer (1.2 s for Walker).
		// Both only count down, so notifyWorld runs at most once.
		if(dead){
			
			if(this.animState == 6){
			
				if(hurtTimer > 0) {
					hurtTimer -= dt;
					if(hurtTimer <= 0) notifyWorld();
				}
			}
			else {
				if(deadTimer > 0) {
					deadTimer -= dt;
					if(deadTimer <= 0) notifyWorld();
				}
			}
		}else {
			// A hit that left health at 0 or below ends in die() once the recovery time runs
			// out.
			if(recoverTime > 0){
				recoverTime -= dt;
				
				if(recoverTime <= 0 && health <= 0){
					die();
				}
			}
			else {
				// facingRight means +500 with scaleX 1; otherwise -500 with the sprite mirrored.
				if(facingRight) {
					setScaleX(1.0f);
					velocity.x = 500;
				}
					
				else {
					velocity.x = -500;
					setScaleX(-1.0f);
				}
				
				if(isInAir()){
					setState(5);
					velocity.x = 0;
				}
				else setState(1);
				
				// locked holds the enemy still until EnemyAnimListener clears it at animation end.
				if(locked) velocity.x = 0;
				
			}
		}
	}
	
	/**
	 * Faces the fruit's side, knocks back 200 away from it, then takes damage scaled from the
	 * fruit's fall speed. A lethal hit uses death state 7.
	 */
	public void onCollide(Fruit fruit) {
		
		if(facingRight && fruit.getX() < getX())
		{
			turnAround();
		}else if(!facingRight && fruit.getX() > getX())
		{
			turnAround();
		}
		
		velocity.x = 0;
		if(this.getX() < fruit.getX())
			pushX(-200);
		else
			pushX(200);
		takeDamage(scaleDamage(fruit.getFallSpeed()));

		if(health <= 0) {
			deathState = 7;
			die();
		}else{
			setState(4);
			recoverTime = 4*0.1f;
		}
		
	}
	
	public void setTarget(Hero target){
		this.target = target;
	}
	
	@Override
	public void onAttach(GameActor obj){
		super.onAttach(obj);
		turnOnAttach();
	}
	
	// State methods.
	protected boolean setState(int state){
		if(!dead && !locked && this.animState != state){
			this.animState = state;
			return true;
		}
		else return false;
	}

	/**
	 * Hook for fruit damage; identity here.
	 */
	protected float scaleDamage(float damage){
		return damage;
	}
	
	/**
	 * Same tile layout as Jewel, types 1 to 3 at x 0, 46 and 92. jewelSparkle is not a child; draw()
	 * positions and renders it.
	 */
	public void setJewelType(int type){
		
		jewelType = type;
		TextureAtlas.AtlasRegion texture= MainGame.atlas.findRegion("jewels");
		
		TextureRegion region = null;
		if(type == 1)
		{
			region = new TextureRegion(texture, 0, 0, 46, 46);
		}
		
		else if(type == 2)
		{
			region = new TextureRegion(texture, 46, 0, 46, 46);
		}
		
		else if(type == 3)
		{
			region = new TextureRegion(texture, 92, 0, 46, 46);
		}
	    
		jewelImage = new Image(region);
        addChild(jewelImage);
        jewelImage.setPosition(-60,-32);
        
        jewelSparkle = new AnimatedSprite(texture,46, 46);
        jewelSparkle.setFrames(new int[] { 5,6,7,8,9,4,4,4,4,4}, true);
        jewelSparkle.setFps(12);
        
        jewelSparkle.setPosition(jewelImage.getX(),jewelImage.getY());
	}
	
	/**
	 * Hook for damage taken in attack(); identity here.
	 */
	protected float scaleHit(float damage){
		return damage;
	}
	
	/**
	 * Skipped while recovering or dead. Damage is the target's getContactDamage value passed
	 * through scaleHit.
	 */
	public void attack(){
		if(!isHurt() && !dead)
		{	
			float dmg = scaleHit(target.getContactDamage());
			takeDamage(dmg);
			
			if(health <= 0){
				die();
			}else{
				setState(3);
				recoverTime = 0.1f*4;
			}
			velocity.x = 0;
			MainGame.sounds.playSound("hit");
		}
	}
	
	private Array<CoinActor> coins;
	
	public void createCoins(int amt){
		coins = new Array<CoinActor>();
		
		for(;amt > 0;amt--){
			coins.add(new CoinActor(world));
		}
	}
 
	/**
	 * State 8 is set before dead = true because setState refuses once dead.
	 */
	public void kill(){
		if(!dead){
			jump(150);
			setState(8);
			health = 0;
			dead = true;
			if(!facingRight) spin(360);
			else spin(-360);
		}
	}
	
	protected void takeDamage(float dmg){ health -= dmg; }
	
	protected void die(){
		if(!dead){
			if(deathState == 7){
				if(facingRight) this.pushX(-500);
				else this.pushX(500);
				
				velocity.x = 0;
				this.pushX(0);
			}
			
			// setState must come before dead = true, or the death state would be refused.
			setState(deathState);
			dead = true;
		}
	}
	
	protected void notifyWorld(){
		world.explodeEnemy(this);
	}
	
	/**
	 * Applies the opposite facing's velocity and scale before flipping the flag, matching update's
	 * mapping.
	 */
	public void turnAround(){
		if(facingRight){
			velocity.x = -500;
			setScaleX(-1.0f);
		}
		else{
			setScaleX(1.0f);
			velocity.x = 500;
		}
		facingRight = !facingRight;
	}
	
	protected void init(){}
	protected boolean isHurt() { return recoverTime > 0; }
	public boolean isFlying() { return false; }
	protected void turnOnAttach(){ turnAround(); }
	
	/**
	 * Each water contact keeps the enemy in water for 0.1 s of update time.
	 */
	public void enterWater(){
		inWater = true;
		waterTimer = 0.1f;
	}
	
	public Array<CoinActor> getCoins() { return coins; }
	public float getHitDamage() { return hitDamage; }	
	public int getJewelType(){ return jewelType; }
	
	/**
	 * The second argument is parent alpha; jewelSparkle timing comes from Gdx.graphics instead.
	 */
	@Override
	public void draw(Batch batch,float dt){
		super.draw(batch,dt);
		
		// Draw the jewel animation next to the enemy
		if(!hidden && jewelSparkle != null)
		{
			// The sparkle tracks the jewel image's centre, mirrored about the actor's x. Image at (-60,
			// -32), 46 wide: x offset -37, or +37 mirrored; y offset -9.
			if(this.getScaleX() == 1)
			{
				jewelSparkle.setPosition((this.getX()+jewelImage.getX()+jewelImage.getWidth()/2), this.getY()+jewelImage.getY()+jewelImage.getHeight()/2);
			}else {
				jewelSparkle.setPosition((this.getX()-jewelImage.getX()-jewelImage.getWidth()/2), this.getY()+jewelImage.getY()+jewelImage.getHeight()/2);
			}
			
			jewelSparkle.render(batch,Gdx.graphics.getDeltaTime());
		}
	}

}
