/*
 * A Jumper that fights back. If the target is alive, not invincible, within 200 px above and 50 px
 * to either side, it may make a jump attack of 500 (state 1001). During that jump isFlying is true
 * and attack() is ignored until landing or removal. On a fruit hit it may first lock into the
 * block animation (state 1002) to cut the damage. The chase hooks switch speed between 120 and
 * 200.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.AnimationCallback;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.actors.Fruit;
import security.boyadvanture.actors.Level;
import security.boyadvanture.engine.base.GameActor;

public class Kungfu extends Jumper {
	
	protected float kungfuChance = 0.5f;
	private float chaseSpeed = 200;
	/**
	 * Enemy's constructor has already set speed to 120 when this initializer runs, so normalSpeed
	 * is 120.
	 */
	private float normalSpeed = speed;
	protected float retreatChance = 0.5f;
	private boolean attacking;
	private boolean blocking;

	public Kungfu(Level level) {
		super(level);
	}
	
	private void tryKungfuJump(){
		
		if(target.dead) return;
		
		if(!isInAir() && Math.random() < kungfuChance){
			jump(500);
			setState(1001);
			attacking = true;
		}
		// Set even when the roll fails or the enemy is in the air, so update retries at most every
		// 2 s.
		cooldown = 10*.2f;
	}
	
	@Override
	public void update(float dt){
		
		if(isTargetAbove() && !isCooldown()){
			tryKungfuJump();
		}
		super.update(dt);
	}
	
	@Override
	public void onCollide(Fruit fruit){
		
		// A retreat roll locks into state 1002 before the hit lands, and blocking cuts damage to
		// a tenth instead of a half: 100 gives 10, not 50.
		if(Math.random() < retreatChance){
			setState(1002);
			blocking = true;
		}
		
		super.onCollide(fruit);
	}
	
	@Override
	protected boolean setState(int state){
		if(super.setState(state)){
			// super.setState has already applied Walker's animation. State 8 then swaps frame 23
			// for 24, and states 1001 and 1002 are handled only here.
			switch(state){
			case 8:
				animation.setFrame(24);
				break;
			case 1001:
				animation.setFrames(new int[] {20, 21, 21, 22, 22, 22, 22}, false);
				locked = true;
				break;
			case 1002:
				animation.setFrames(new int[] {23, 23, 23, 23, 23}, false);
				locked = true;
				break;
			}
			
			return true;
		}
		return false;
	}
	
	@Override
	protected float scaleDamage(float dmg){
		return blocking ? dmg/10 : dmg/2;
	}
	
	@Override
	public void onRemoved(GameActor obj){
		attacking = false;
		super.onRemoved(obj);
	}
	
	/**
	 * Landing ends the kungfu jump, so isFlying and attack() reset.
	 */
	@Override
	public void onTouchDown(){
		attacking = false;
		super.onTouchDown();
	}
	
	@Override
	protected float scaleHit(float dmg){
		return dmg/2;
	}
	
	@Override
	public void attack(){
		if(!attacking){
			super.attack();
		}
	}
	
	@Override
	protected void die(){
		// A block sets locked, and setState refuses every state while locked. Unlocking here lets
		// the death animation start when the blocked hit is fatal.
		if(blocking){
			locked = false;
			blocking =false;
		}
		super.die();
	}
	
	public void setKungfuChance(float chance){
		kungfuChance = chance; 
	}
	
	@Override
	protected void init(){
		setSize(60, 74);
		animation = new AnimatedSprite(MainGame.atlas.findRegion("enemy_kungfu"), 100, 100);
		animation.setFps(12);
		setState(1);
		deadTimer = 10*.1f*1.2f;
		animation.addCallback(new KungfuListener(this));
		// Second callback clears blocking at any animation end, so the reduced damage lasts one
		// animation.
		animation.addCallback(new AnimationCallback(){
			
			@Override
			public void onAnimEnd() {
				blocking = false;
			}
			
			@Override
			public void onAnimFrame(int frame) {}
		});
	}
	
	@Override
	public boolean isFlying(){
		return attacking;
	}
	
	@Override
	protected void onChaseFail(){
		this.speed = normalSpeed;
	}
	
	@Override
	protected void onChaseStart(){
		this.speed = chaseSpeed;
	}
	
	public boolean isTargetAbove(){
		if(target.dead || target.invincible) return false;
		
		// A target 150 px higher and 30 px to the side passes. One 250 px higher or 60 px aside
		// fails, and equal height fails the strict > test.
		return (target.getY() - this.getY()) <= 200 && target.getY() > this.getY() && Math.abs(getX()-target.getX()) <= 50;
	}

}
