/*
 * Extends Walker with timed decisions. Every 0.6 s checkLedge may jump at a wall ahead whose top
 * is clear. Every 1 s tryChase turns toward a target at about the same height and calls the chase
 * hooks. At a drop, tryTurnAhead may jump instead of turning. Each jump roll sets a 2 s cooldown
 * that blocks ledge checks, chases and edge reactions, and the random starting timers stagger
 * enemies spawned together.
 */
package security.boyadvanture.game.enemy;

import security.boyadvanture.actors.Level;

public class Jumper extends Walker {
	
	protected float chaseDistance = 350 ;
	protected float jumpChance = 0.5f;
	protected float ledgeHeight = 128;
	protected float runDistance = 380;
	private float actionTimer;
	protected float attackChance = 0.5f;
	protected float jumpRange = 140;
	protected float cooldown;
	private float moveTimer;

	public Jumper(Level level) {
		super(level);
		this.verticalSpeed = 0;
		actionTimer = (float) (Math.random()*1);
		moveTimer = (float) (Math.random()*1);
	}
	
	/**
	 * Probes 10 px past the leading edge and 10 px below the feet. It returns true only if
	 * distanceToGround finds ground within jumpRange (140 px).
	 */
	private boolean hasGround(){
		
		if(facingRight) probe.x = getRight() + 10;
		else probe.x = getLeft() - 10;
		probe.y = getBottom() - 10;
		float dist = world.distanceToGround(probe, 20, (int) jumpRange);
		
		return dist < jumpRange;
	}
	
	private void jumpBack(){
		// Ignored in the air, so it never adds to a jump already under way.
		if(!isInAir()) jump(runDistance);
	}
	
	@Override
	public void update(float dt){
		
		if(cooldown > 0) cooldown -= dt;
		
		if(moveTimer <= 0){
			checkLedge();
			moveTimer = 0.1f*6;
		}
		else moveTimer -= dt;
			
		if(actionTimer <= 0){
			tryChase();
			actionTimer = 10*0.1f;
		}else actionTimer -= dt;
		
		super.update(dt);
	}
	
	@Override
	protected void tryTurnAhead(){
		// Unlike Walker, skips when isInAir() is true and rolls a jump before turning around.
		if(isInAir()) return;
		
		if(facingRight) probe.x = getRight() + 4;
		else probe.x = getLeft() - 4;
		
		probe.y = getBottom()-4;
		if(!isInAir() && !world.isSolid(probe)){
			if(!isCooldown()){
				if(!tryJumpAway()) turnAround();
			}
		}
	}
	
	protected void tryChase(){
		if(isCooldown() || target.dead || target.invincible) return;
		
		// For example, a target 25 px higher fails the height test and calls onChaseFail.
		if(Math.abs(getY() - target.getY()) >= 20 || 
				!world.canChase(this, target, 32)){
			onChaseFail();
			return;
		}
		
		if(facingRight && target.getX() < getX()) turnAround();
		else if(!facingRight && target.getX() > getX()) turnAround();
		onChaseStart();
	}
	
	protected boolean isCooldown(){
		return cooldown > 0;
	}
	
	protected void onChaseFail(){
		
	}
	
	protected void onChaseStart(){}
	
	public boolean tryJumpAway(){
		// The cooldown starts even when the roll fails, so any attempt blocks decisions for the
		// next 2 s.
		cooldown = 10*.2f;
		return Math.random() < jumpChance && hasGround();
	}
	
	public boolean tryAttackJump(){
		cooldown = 10*.2f;
		return Math.random() < attackChance;
	}
	
	/**
	 * A solid 60 px ahead at centre height with free space 128 px higher may trigger a jump of
	 * runDistance (380).
	 */
	private void checkLedge(){
		if(isCooldown()) return;
		
		if(facingRight){ 
			probe.x = getRight() + 60;
		}
		else {
			probe.x = getLeft() - 60;
		}
		
		probe.y = getY();

		if(!world.isSolid(probe)) return;

		probe.y = getY() + ledgeHeight;

		if(!world.isSolid(probe) && tryAttackJump()) jumpBack();		
	}

}
