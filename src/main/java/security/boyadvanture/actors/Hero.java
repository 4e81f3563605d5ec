/*
 * Player character driven once per frame by two calls. handleInput picks air, swim or ground
 * control and requests animation states; update counts down the flash, water and state timers and
 * applies water speed, gravity offset and breath loss before the GameActor step. changeStateForced
 * maps the int state to sprite frames, and non-looping states set locked, which HeroListener
 * clears when the animation ends. Hazard methods lower health and then start a 3-second
 * invincibility blink or a dying state with a "die" event; onCollide turns dying into dead on
 * landing.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.math.Vector2;

import security.boyadvanture.GameEvent;
import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.AnimationCallback;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.game.enemy.Enemy;

public class Hero extends GameActor {
	private static final int STATE_IDLE = 1;
	private static final int STATE_RUN = 2;
	private static final int STATE_JUMP = 3;
	private static final int STATE_FALL = 4;
	private static final int STATE_BOUNCE = 5;
	private static final int STATE_LAND = 6;
	private static final int STATE_HURT = 7;
	private static final int STATE_THROW = 8;
	private static final int STATE_AIR_THROW = 9;
	private static final int STATE_LONG_FALL = 10;
	private static final int STATE_DYING = 11;
	private static final int STATE_DEAD = 12;
	private static final int STATE_SWIM = 13;
	private static final int STATE_DYING_FIRE = 14;
	private static final int STATE_DEAD_FIRE = 15;
	private static final int STATE_DOUBLE_JUMP = 16;
	private static final int STATE_KNOCKBACK = 17;
	private static final int STATE_DYING_WALL = 18;
	private static final int STATE_DEAD_WALL = 19;
	private static final int STATE_DYING_ZONE = 20;
	private static final int STATE_DEAD_ZONE = 21;
	
	private Level levelContext;
	private AnimatedSprite sprite;
	private boolean jumpReleased;
	private float moveSpeed = 500;
	private boolean canThrow = true;
	private boolean canSwim;
	private boolean canDoubleJump;
	private AnimationCallback listener;
	public boolean invincible;
	private boolean hurt;
	private float flashTimer;
	private float maxHealth;
	private float health;
	private int state;
	public boolean dead;
	private WaterBubbles water;
	private int doubleJumps;
	private float contactDamage;
	private float baseSpeed;
	private Vector2 tmpPoint;
	private boolean inWater;
	/**
	 * Air left underwater, starting at 1. Update drains 0.1 per unit of delta, so a full breath
	 * lasts 10, and drown runs when it reaches 0.
	 */
	private float breath;
	/**
	 * enterWater sets this to 0.1, so inWater stays true only if enterWater is called again before
	 * it lapses. Lapsing refills breath and fires "out_water".
	 */
	private float waterTimer;
	private float waterExitTimer;
	/**
	 * Package-private so HeroListener can clear it when a non-looping animation ends.
	 */
	boolean locked;
	/**
	 * Set to 0.4 on every update while swimming. While it is positive, updateAirMove returns at
	 * once, so air states and air steering wait 0.4 after leaving the water.
	 */
	private float stateTimer;
	
	public Hero(Level levelContext) {
		baseSpeed = 350;
		tmpPoint = new Vector2();
		breath = 1;
		
		listener = new HeroListener(this);
		this.levelContext = levelContext;
		collidable = true;
		setSize(60, 78);
		drag = 0;
		bounciness = 0.5f;
		contactDamage = 3 * 2;
		// Health 10 against a hazard damage of 3.4 goes to 6.6, then 3.2; the third hit drops it
		// below zero, where it is clamped to 0.
		maxHealth = 5 * 2;
		health = maxHealth;
		friction = 0.1f;
		maxSpeed = baseSpeed;
		
		sprite = new AnimatedSprite(MainGame.atlas.findRegion("hero"), 100, 100);
		setImage(sprite);
		sprite.setFps(16);
		sprite.addCallback(listener);
		// state starts at 0, so this call passes the same-state check and loads the idle frames.
		changeState(STATE_IDLE);
	}
	
	private void changeState(int newState) {
		changeStateForced(newState, false);
	}
	
	/**
	 * Dead states are final: no call, forced or not, leaves them. Without forcing, locked, hurt or
	 * an unchanged state blocks the change. The unchanged-state check also stops looping frame
	 * lists from restarting every frame.
	 */
	private void changeStateForced(int newState, boolean forced) {
		if (state == STATE_DEAD || state == STATE_DEAD_FIRE ||
				state == STATE_DEAD_WALL || state == STATE_DEAD_ZONE) {
			return;
		}
		
		// Forcing clears the animation lock and passes over hurt.
		if (forced && locked) {
			locked = false;
		}
		
		if (locked || (hurt && !forced) || state == newState) {
			return;
		}
		
		state = newState;
		
		switch (state) {
		case STATE_IDLE:
			sprite.setFrames(new int[] {2, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 4, 3, 2, 1, 2}, true);
			break;
		case STATE_RUN:
			sprite.setFrames(new int[] {10, 11, 12, 13, 14, 13, 12, 11}, true);
			break;
		case STATE_JUMP:
			sprite.setFrame(5);
			break;
		case STATE_FALL:
			sprite.setFrame(6);
			break;
		case STATE_BOUNCE:
			// States that set locked play a non-looping list and hold until HeroListener.onAnimEnd
			// clears the lock.
			sprite.setFrames(new int[] {9, 9, 9, 5, 5, 5}, false);
			locked = true;
			break;
		case STATE_LAND:
			sprite.setFrames(new int[] {7, 8, 7}, false);
			locked = true;
			break;
		case STATE_HURT:
			sprite.setFrame(15);
			break;
		case STATE_THROW:
			sprite.setFrames(new int[] {16, 17, 17}, false);
			locked = true;
			break;
		case STATE_AIR_THROW:
			sprite.setFrames(new int[] {18, 19, 19}, false);
			locked = true;
			break;
		case STATE_LONG_FALL:
			sprite.setFrames(new int[] {20, 21, 22, 23, 24}, false);
			locked = true;
			break;
		case STATE_DYING:
			sprite.setFrame(15);
			break;
		case STATE_DEAD:
			sprite.setFrame(25);
			break;
		case STATE_SWIM:
			sprite.setFrames(new int[] {26, 27, 28, 29, 28, 27}, true);
			break;
		case STATE_DYING_FIRE:
			sprite.setFrame(30);
			break;
		case STATE_DEAD_FIRE:
			sprite.setFrame(31);
			break;
		case STATE_DOUBLE_JUMP:
			sprite.setFrames(new int[] {9, 9, 9, 5, 5, 5}, false);
			locked = true;
			break;
		case STATE_KNOCKBACK:
			sprite.setFrame(30);
			break;
		case STATE_DYING_WALL:
			sprite.setFrame(15);
			break;
		case STATE_DEAD_WALL:
			sprite.setFrame(32);
			break;
		case STATE_DYING_ZONE:
			sprite.setFrame(15);
			break;
		case STATE_DEAD_ZONE:
			sprite.setFrame(25);
			break;
		}
	}
	
	private void updateAirMove(boolean right, boolean left, boolean jump) {
		if (stateTimer > 0) {
			return;
		}
		
		if (canDoubleJump && jumpReleased && jump) {
			tryDoubleJump();
		}

		if (velocity.y > 0) { // jumping
			changeState(STATE_JUMP);
		} else {
			// Only a jump turning downward checks the height. A long fall needs more than 350 from
			// distanceToGround, and once the hero is in FALL the check is not repeated.
			if (state == STATE_JUMP && 
					levelContext.distanceToGround(position, 10, 1000) 
					> 350) { // falling from high up
				changeState(STATE_LONG_FALL);
			} else {
				changeState(STATE_FALL);
			}
		}
		
		if (right) {
			targetVelocity.x = moveSpeed;
			setScaleX(1);
		} else if (left) {
			targetVelocity.x = -moveSpeed;
			setScaleX(-1);
		} else {
			targetVelocity.x = 0;
		}
	}
	
	/**
	 * Only health is carried over; restoreState puts it back without clamping.
	 */
	public Scalar saveState() {
		Scalar scalar = new Scalar();
		scalar.value = health;
		
		return scalar;
	}
	
	private void blink(float timer) {
		// Alpha flips with the parity of hundredths left: 2.995 gives 299, odd, so visible; 2.985
		// gives 298, even, so hidden.
		if (((int) (timer * 100)) % 2 == 0) {
			setColor(1, 1, 1, 0);
		} else {
			setColor(1, 1, 1, 1);
		}
	}
	
	@Override
	public void update(float delta) {
		if (flashTimer > 0) {
			flashTimer -= delta;
			blink(flashTimer);
			
			if (flashTimer <= 0) {
				// Alpha is reset here so the blink never ends on a hidden frame.
				invincible = false;
				setColor(1, 1, 1, 1);
			}
		}
		
		if (waterTimer > 0) {
			waterTimer -= delta;
			
			if (waterTimer <= 0) {
				inWater = false;
				breath = 1;
				fire(new GameEvent("out_water"));
			}
		}
		
		if (waterExitTimer > 0) {
			waterExitTimer -= delta;
			
			if (waterExitTimer <= 0 && !dead) {
				fire(new GameEvent("out_water2"));
			}
		}
		
		if (stateTimer > 0) {
			stateTimer -= delta;
		}
		
		// In water the speed cap is 0.4 of 350, which is 140, and gravityOffset becomes -150.
		if (inWater) {
			if (canSwim && !dead) {
				stateTimer = 0.4f;
				changeState(STATE_SWIM);
			}
			maxSpeed = baseSpeed * 0.4f;
			gravityOffset = -1 * 2.5f * 60;
			breath -= (float) (0.1 * delta);
			if (breath <= 0 && !dead) {
				drown();
			}
		} else {
			maxSpeed = baseSpeed;
			gravityOffset = 0;
		}
		// Runs after the water adjustments so this frame's physics uses the current maxSpeed and
		// gravityOffset.
		super.update(delta);
	}

	private void tryDoubleJump() {
		// One double jump per airtime; doubleJumps is reset on landing in onCollide.
		if (doubleJumps > 0) {
			return;
		}
		
		// Probes 3 units past the facing side at the hero's y; a solid point there cancels the
		// double jump.
		tmpPoint.y = getY();
		if (getScaleX() == 1) {
			tmpPoint.x = getRight() + 3;
		} else {
			tmpPoint.x = getLeft() - 3;
		}
		
		if (levelContext.isSolid(tmpPoint)) {
			return;
		}
		
		jump();
		
		// After the jump, a sideways push of 100 in the facing direction.
		if (getScaleX() == 1) {
			setVelocityX(100);
		} else {
			setVelocityX(-100);
		}
		changeState(STATE_DOUBLE_JUMP);
		doubleJumps ++;
	}
	
	private void dieByEnemy() {
		// Each die method forces its own dying state, sets dead, stops horizontal motion and fires
		// "die". onCollide later swaps in the matching dead state on landing.
		changeStateForced(STATE_DYING, true);
		dead = true;
		targetVelocity.x = 0;
		setVelocityX(0);
		fire(new GameEvent("die"));
	}
	
	private void dieByFire() {
		changeStateForced(STATE_DYING_FIRE, true);
		dead = true;
		targetVelocity.x = 0;
		setVelocityX(0);
		fire(new GameEvent("die"));
	}
	
	private void dieByZone() {
		changeStateForced(STATE_DYING_ZONE, true);
		dead = true;
		targetVelocity.x = 0;
		setVelocityX(0);
		fire(new GameEvent("die"));
	}
	
	private void dieInHole() {
		changeStateForced(STATE_DYING_WALL, true);
		dead = true;
		targetVelocity.x = 0;
		setVelocityX(0);
		fire(new GameEvent("die"));
	}
	
	private void drown() {
		changeStateForced(STATE_DYING, true);
		dead = true;
		targetVelocity.x = 0;
		setVelocityX(0);
		// A grounded drowning gets an upward velocity of 180; an airborne one keeps its vertical
		// motion.
		if (!isInAir()) {
			setVelocityY(180);
		}
		fire(new GameEvent("die"));
	}
	
	public void hitByEnemy(Enemy enemy) {
		// Guarded by hurt only, not by invincible or dead. Hurt clears on landing in onCollide or
		// in bounce.
		if (hurt) {
			return;
		}
		
		startInvincibility();
		
		targetVelocity.x = 0;
		
		health -= enemy.getHitDamage();
		
		if (health <= 0) {
			health = 0;
			dieByEnemy();
		} else {
			changeStateForced(STATE_HURT, true);
			// Zero friction and 0.7 drag hold until a landing in onCollide restores 0.1 and 0.
			friction = 0;
			hurt = true;
			drag = 0.7f;
		}
		
		MainGame.sounds.playSound("hit");
	}
	
	public void hitByWall(Wall wall) {
		if (dead) {
			return;
		}
		
		// Wall contact always sets health to zero, so it always ends in dieInHole.
		health = 0;
		if (health <= 0) {
			health = 0;
			dieInHole();
		} else {
			changeStateForced(STATE_KNOCKBACK, true);
			friction = 0;
			hurt = true;
			drag = 0.7f;
			startInvincibility();
		}
		
		targetVelocity.x = 0;
		// The hero is pushed away from the side it is on. With getX inside the wall's span, no
		// push is set and velocity X stays 0 from dieInHole.
		if (getX() < wall.getLeft()) {
			setVelocityX(-100);
		} else if (getX() > wall.getRight()) {
			setVelocityX(100);
		}
		setVelocityY(400);
		MainGame.sounds.playSound("explosion2");
	}
	
	public void hitByFire(FireWall wall) {
		// Invincibility gates repeated contact, so standing in fire costs one hit per 3-second
		// flash.
		if (!dead && !invincible) {
			health -= wall.damage;
			if (health <= 0) {
				health = 0;
				dieByFire();
			} else {
				changeStateForced(STATE_KNOCKBACK, true);
				friction = 0;
				hurt = true;
				drag = 0.7f;
				startInvincibility();
			}
			
			targetVelocity.x = 0;
			if (getX() < wall.getLeft()) {
				setVelocityX(-100);
			} else if (getX() > wall.getRight()) {
				setVelocityX(100);
			}
			setVelocityY(400);
			MainGame.sounds.playSound("explosion2");
		}
	}
	
	public void hitByDamage(DamageZone wall) {
		// Same rules as hitByFire, using the zone's damage and dieByZone.
		if (!dead && !invincible) {
			health -= wall.damage;
			if (health <= 0) {
				health = 0;
				dieByZone();
			} else {
				changeStateForced(STATE_KNOCKBACK, true);
				friction = 0;
				hurt = true;
				drag = 0.7f;
				startInvincibility();
			}
			
			targetVelocity.x = 0;
			if (getX() < wall.getLeft()) {
				setVelocityX(-100);
			} else if (getX() > wall.getRight()) {
				setVelocityX(100);
			}
			setVelocityY(400);
			MainGame.sounds.playSound("explosion2");
		}
	}
	
	private void startInvincibility() {
		invincible = true;
		// 3 units of delta of blinking; update clears invincible when it runs out.
		flashTimer = 3f;
	}
	
	@Override
	public void onAttach(GameActor parent) {
		super.onAttach(parent);
	}
	
	public void enterWater(WaterBubbles water) {
		this.water = water;
		inWater = true;
		waterTimer = 0.1f;
		// The exit timer of 1 fires "out_water2" when it lapses, unless the hero is dead.
		waterExitTimer = 1f;
		fire(new GameEvent("in_water"));
	}
	
	private boolean tryThrow() {
		// canThrow latches the throw button: one throw per press, re-armed by any input without
		// throw.
		if (canThrow) {
			canThrow = false;
			Fruit fruit = levelContext.takeFood();
			
			if (fruit == null) {
				return false;
			}
			
			boolean toRight = getScaleX() == 1;
			if (toRight) {
				fruit.setX(getRight());
			} else {
				fruit.setX(getLeft());
			}
			fruit.setY(getY());
			fruit.launch(toRight);
			levelContext.addFruit(fruit);
			
			return true;
		}
		
		return false;
	}
	
	private boolean isAboveSurface() {
		// More than 10 units above the water top gives the stronger 600 water jump instead of
		// 320.
		return water != null && getTop() - water.getTop() > 10;
 	}
	
	private void jump() {
		if (inWater) {
			// Water jump is 520, against 800 on land.
			setVelocityY(520);
		} else {
			setVelocityY(800);
		}
		
		MainGame.sounds.playSound("jump");
	}
	
	public void handleInput(boolean right, 
			boolean left, 
			boolean jump, 
			boolean throwPressed) {
		// Ignored entirely while hurt, so jumpReleased and canThrow keep their last values too.
		if (hurt) {
			return;
		}
		
		// Swimming control applies only when in water and canSwim is set; otherwise airborne
		// input uses air control.
		if (isInAir() && (!inWater || !canSwim)) {
			updateAirMove(right, left, jump);
			if (!throwPressed) {
				canThrow = true;
			} else {
				if (tryThrow()) {
					// A successful throw in the air requests the air-throw animation. An empty
					// Level.takeFood result leaves the state alone.
					changeState(STATE_AIR_THROW);
				}
			}
		} else {
			if (inWater && canSwim) {
				if (jump) {
					setVelocityY(isAboveSurface() ? 600 : 320);
				}
				
				float vX = 0;
				if (right) {
					vX += moveSpeed;
					setScaleX(1);
				} else if (left) {
					vX -= moveSpeed;
					setScaleX(-1);
				}
				targetVelocity.x = vX;
			} else {
				// on the ground
				if (jump) {
					jump();
				}
				
				float vX = 0;
				int newState = STATE_RUN;
				
				if (right) {
					vX += moveSpeed;
					setScaleX(1);
				} else if (left) {
					vX -= moveSpeed;
					setScaleX(-1);
				} else {
					// The landing animation plays only when the hero stands still after FALL;
					// moving input goes straight to RUN.
					if (state == STATE_FALL) {
						newState = STATE_LAND;
						MainGame.sounds.playSound("landing");
					} else {
						newState = STATE_IDLE;
					}
				}
				
				if (!throwPressed) {
					canThrow = true;
				} else {
					if (tryThrow()) {
						newState = STATE_THROW;
					}
				}
				targetVelocity.x = vX;
				
				// Locked LAND or THROW animations block this until they end.
				changeState(newState);
			}
		}
		
		// jumpReleased is set while jump is not held, so a double jump in updateAirMove needs a
		// fresh press.
		if (jump) {
			jumpReleased = false;
		} else {
			jumpReleased = true;
		}
	}
	
	public void heal(float healPoint) {
		health += healPoint;
		
		// Clamped: healing 8 at health 6 gives 10, not 14.
		if (health > maxHealth) {
			health = maxHealth;
		}
	}
	
	public void restoreState(Scalar heroState) {
		health = heroState.value;
	}
	
	@Override
	public void onCollide(GameActor item) {
		super.onCollide(item);
		
		// Landing means the touched actor's top is below the hero's y. A landing ends hurt,
		// restores friction and drag, and re-arms the double jump.
		if (item.getTop() < getY()) { // landed
			hurt = false;
			friction = 0.1f;
			doubleJumps = 0;
			drag = 0f;
			
			if (dead) {
				if (state == STATE_DYING_FIRE) {
					changeStateForced(STATE_DEAD_FIRE, true);
				} else if (state == STATE_DYING_WALL) {
					changeStateForced(STATE_DEAD_WALL, true);
				} else if (state == STATE_DYING) {
					changeStateForced(STATE_DEAD, true);
				} else if (state == STATE_DYING_ZONE) {
					changeStateForced(STATE_DEAD_ZONE, true);
				}
			}
		}
	}
	
	public float getHealthRatio() {
		// For example, 6.6 of 10 gives 0.66.
		return health / maxHealth;
	}
	
	public float getBreath() {
		return breath;
	}
	
	public float getContactDamage() {
		return contactDamage;
	}
	
	public boolean isInWater() {
		return inWater;
	}
	
	/**
	 * Sets running to the right at moveSpeed directly, without handleInput.
	 */
	public void walkOff() {
		setScaleX(1);
		changeState(STATE_RUN);
		targetVelocity.x = moveSpeed;
	}
	
	public void bounce() {
		// Clears hurt first, because changeState refuses unforced changes while hurt.
		hurt = false;
		changeState(STATE_BOUNCE);
		setVelocityY(400);
	}
	
	public void enableSwimAndDoubleJump() {
		canSwim = true;
		canDoubleJump = true;
	}
}
