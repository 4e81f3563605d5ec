/*
 * Builds a collidable jewel actor whose picture is one 46 by 46 tile of the jewels atlas region,
 * chosen by index 1 to 3, with a looping sparkle sprite on top. update applies the floating and
 * bobbing flags before the inherited physics step.
 */
package security.boyadvanture.actors;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.engine.base.GameActor;

public class Jewel extends GameActor {
	
	private int index;
	public boolean floating, bobbing;
	private float time;
	
	public Jewel(int i){
		this.index = i;
		collidable = true;
		
		TextureAtlas.AtlasRegion texture= MainGame.atlas.findRegion("jewels");
		
		TextureRegion region = null;
		if(i == 1)
		{
			region = new TextureRegion(texture, 0, 0, 46, 46);
		}
		
		else if(i == 2)
		{
			region = new TextureRegion(texture, 46, 0, 46, 46);
		}
		
		else if(i == 3)
		{
			region = new TextureRegion(texture, 92, 0, 46, 46);
		}
		
		Image img = new Image(region);
        addChild(img);
        // Offsetting by half the image size centres the tile on the actor origin.
        img.setPosition(-img.getWidth()/2,-img.getHeight()/2);
        
        AnimatedSprite explosion = new AnimatedSprite(texture,46, 46);
        // Plays frames 5 to 9, then holds frame 4 for five steps, and loops.
        explosion.setFrames(new int[] { 5,6,7,8,9,4,4,4,4,4}, true);
        explosion.setFps(12);
        addChild(explosion);
        setSize(46,46);
        
        collidable = true;
	}
	
	/**
	 * A floating jewel does not fall; a bobbing one drifts up and down.
	 */
	@Override
	public void update(float dt) {
		noGravity = floating;
		if (bobbing) {
			time += dt;
			// The cosine gives a vertical speed between -20 and +20, with a period of about 2.1 s
			// (2π/3).
			velocity.y = 20 * MathUtils.cos(time * 3);
		}
		super.update(dt);
	}

	/**
	 * Throws the jewel up so that it rises by height before it falls.
	 */
	public void popUp(float height) {
		// From v² = 2·a·h with a = GRAVITY·gravity; for example, a = 1000 and height 50 give about
		// 316.
		velocity.y = (float) Math.sqrt(2 * GRAVITY * gravity * height);
	}

	public int getIndex(){
		return index;
	}

}
