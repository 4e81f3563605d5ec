/*
 * Plays single levels through GameHarness and checks in-level rules. These cover hero start,
 * running, double jump and the left edge; coin, jewel, fruit and food pickups; enemy patrols,
 * stomps and side hits; water breath and drowning; hazards; the kungfu enemy's jump; and a moving
 * elevator. Each test starts on fresh preferences and opens a level with play. It then moves
 * actors directly with setPosition or velocity and advances frames of a fixed sixtieth of a
 * second.
 */
package security.boyadvanture.actors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;

import security.boyadvanture.Listener;
import security.boyadvanture.core.game.actors.hud.JewelBar;
import security.boyadvanture.core.game.actors.hud.ScoreBar;
import security.boyadvanture.core.scene.GameHarness;
import security.boyadvanture.engine.AnimatedSprite;
import security.boyadvanture.engine.base.GameActor;
import security.boyadvanture.game.MainGame;
import security.boyadvanture.game.enemy.Enemy;
import security.boyadvanture.game.enemy.Kungfu;

class LevelPlayTest {

	/**
	 * Unlocks and enters level n, then returns the current screen cast to Level.
	 */
	private static Level play(GameHarness h, int n) {
		h.playLevel(n);
		return (Level) h.screen();
	}


	/** Puts the hero just above the actor and lets him fall on it. */
	private static void dropOn(GameHarness h, Hero hero, GameActor target) {
		// Leaves the hero's bottom 2 above the target's top with a downward speed of 100. Three
		// frames then register a landing from above, which the tests use for stomps and rides.
		hero.setPosition(target.getX(), target.getTop() + hero.getHeight() / 2 + 2);
		hero.velocity.set(0, -100);
		h.frames(3);
	}


	@Test
	void levelStartsWithHeroOnTheGroundHudAndMusic() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		assertTrue(h.log.containsAll(java.util.List.of("code 113", "screen Level_1")));
		Hero hero = level.getHero();
		assertFalse(hero.isInAir());
		// The hero rests with his bottom at 96, within 1. The camera starts at half of 960 times
		// 1.4, which is x 672.
		assertEquals(96, hero.getBottom(), 1);
		assertEquals(960 * 1.4f / 2, h.worldCamera().position.x, 1);
		ScoreBar bar = GameHarness.find(h.ui().getRoot(), ScoreBar.class);
		// The score bar's stage y lies below the view top, so the HUD is on screen.
		assertTrue(bar.localToStageCoordinates(new com.badlogic.gdx.math.Vector2()).y < level.getViewHeight());
		assertTrue(GameHarness.music.get("level_music.mp3"));
	}

	@Test
	void heroRunsBothWaysJumpsTwiceAndStopsAtTheEdge() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		Hero hero = level.getHero();
		float x = hero.getX();
		// D runs right. Seven frames after a short SLASH press the hero is rising and in the air.
		h.hold(Keys.D, 0.5f);
		assertTrue(hero.getX() > x + 100);
		assertEquals(1, hero.getScaleX());
		h.hold(Keys.SLASH, 0.05f);
		h.frames(7);
		assertTrue(hero.velocity.y > 0 && hero.isInAir());
		// Twenty frames later he is falling, and a second SLASH press in mid-air makes vertical
		// velocity positive again.
		h.frames(20);
		float falling = hero.velocity.y;
		h.hold(Keys.SLASH, 0.05f);
		assertTrue(falling < 0 && hero.velocity.y > 0);
		// Three seconds of A carry him left until his left side stops at 0, with the sprite
		// flipped to scale -1.
		h.hold(Keys.A, 3);
		assertEquals(-1, hero.getScaleX());
		assertEquals(0, hero.getLeft(), 1);
	}

	@Test
	void coinIsCollectedAndCounted() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		CoinActor coin = null;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof CoinActor && actor.getX() > 0 && coin == null)
				coin = (CoinActor) actor;
		level.getHero().setPosition(coin.getX(), coin.getY());
		h.frames(2);
		assertNull(coin.getStage());
		assertEquals(1, level.coinsCollected);
		ScoreBar bar = GameHarness.find(h.ui().getRoot(), ScoreBar.class);
		// The score bar's second child is the coin label and must read 1.
		assertEquals("1", ((com.badlogic.gdx.scenes.scene2d.ui.Label) bar.getChildren().get(1)).getText().toString());
	}

	@Test
	void jewelLightsItsSlotAndEnemyDropsItsJewel() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		Jewel jewel = h.inWorld(Jewel.class);
		h.standAt(level.getHero(), jewel);
		assertNull(jewel.getStage());
		JewelBar bar = GameHarness.find(h.ui().getRoot(), JewelBar.class);
		// The jewel bar slot at index minus one becomes fully opaque.
		assertEquals(1, bar.getChildren().get(jewel.getIndex() - 1).getColor().a);
		Enemy carrier = null;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof Enemy && ((Enemy) actor).getJewelType() == 2)
				carrier = (Enemy) actor;
		dropOn(h, level.getHero(), carrier);
		assertTrue(carrier.dead);
		h.seconds(2);
		assertNull(carrier.getStage());
		boolean dropped = false;
		for (Actor actor : level.getWorldActors())
			dropped |= actor instanceof Jewel && ((Jewel) actor).getIndex() == 2;
		assertTrue(dropped);
	}

	@Test
	void fruitIsHarvestedThrownAndHurtsAnEnemy() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		Hero hero = level.getHero();
		FruitSwarm tree = h.inWorld(FruitSwarm.class);
		hero.setPosition(tree.getX(), tree.getY());
		h.frames(2);
		// Touching the tree gives 10 fruit and a score popup.
		assertEquals(10, level.fruitCount);
		assertNotNull(h.inWorld(ScorePopup.class));
		Enemy enemy = h.inWorld(Enemy.class);
		h.standAt(hero, enemy);
		// Stands 110 left of the enemy, facing right. PERIOD throws one fruit, taking the count
		// from 10 to 9, and 30 frames later a bubble and smoke exist.
		hero.setPosition(enemy.getX() - 110, hero.getY());
		hero.setScaleX(1);
		h.hold(Keys.PERIOD, 0.05f);
		assertEquals(9, level.fruitCount);
		h.frames(30);
		assertNotNull(h.inWorld(FruitBubble.class));
		assertNotNull(h.inWorld(Smoke.class));
		// With the count forced to 0, a throw creates no Fruit and the count stays 0.
		level.fruitCount = 0;
		h.seconds(1);
		h.hold(Keys.PERIOD, 0.05f);
		assertNull(h.inWorld(Fruit.class));
		assertEquals(0, level.fruitCount);
	}

	@Test
	void foodHealsUpToFullHealthAndGoesAway() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		Hero hero = level.getHero();
		// A 10 by 10 DamageZone lowers health. After a second, standing on food restores the ratio
		// to 1 and sets the food inactive.
		hero.hitByDamage(new DamageZone(10, 10));
		float hurt = hero.getHealthRatio();
		h.seconds(1);
		FoodPickup food = h.inWorld(FoodPickup.class);
		h.standAt(hero, food);
		assertEquals(1, hero.getHealthRatio());
		assertTrue(hurt < 1);
		assertFalse(food.active);
	}

	@Test
	void walkerTurnsStompDefeatsItAndSideTouchHurts() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 1);
		Hero hero = level.getHero();
		Enemy walker = h.inWorld(Enemy.class);
		float x = walker.getX();
		boolean facing = walker.facingRight;
		boolean turned = false;
		// Waits up to 20 half-second steps, ten seconds in all, for the walker to change
		// direction.
		for (int i = 0; i < 20 && !turned; i++) {
			h.seconds(0.5f);
			turned = walker.facingRight != facing;
		}
		assertTrue(turned && walker.getX() != x);
		h.standAt(hero, walker);
		// Side contact lowers health and sets invincibility, which has ended 3.5 seconds later.
		assertTrue(hero.getHealthRatio() < 1 && hero.invincible);
		h.seconds(3.5f);
		assertFalse(hero.invincible);
		Enemy other = null;
		for (Actor actor : level.getWorldActors())
			if (actor instanceof Enemy && actor != walker)
				other = (Enemy) actor;
		// Gives the second enemy two coins before the stomp. After its death, the first carried
		// coin is either on a stage or marked collected.
		other.createCoins(2);
		dropOn(h, hero, other);
		// A stomp bounces the hero, so his vertical velocity is positive.
		assertTrue(other.dead && hero.velocity.y > 0);
		h.seconds(2);
		assertNull(other.getStage());
		assertNotNull(h.inWorld(Smoke.class));
		CoinActor carried = other.getCoins().first();
		assertTrue(carried.getStage() != null || carried.collected);
	}

	@Test
	void waterSwimsShowsBreathAndDrownsAfterTenSeconds() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 4);
		Hero hero = level.getHero();
		WaterBubbles water = h.inWorld(WaterBubbles.class);
		hero.setPosition(water.getX(), water.getY());
		// Ten frames in the water switch to the underwater track and show the bubble bar. Leaving
		// for 1.5 seconds brings back the level music.
		h.frames(10);
		assertTrue(hero.isInWater());
		assertTrue(GameHarness.music.get("underwater.mp3"));
		assertTrue(GameHarness.find(h.ui().getRoot(), BubbleBar.class).isVisible());
		hero.setPosition(water.getRight() + 100, water.getTop() + 60);
		h.seconds(1.5f);
		assertFalse(hero.isInWater());
		assertTrue(GameHarness.music.get("level_music.mp3"));
		int[] dies = {0};
		// Counts navigation events named die, so a drowning must send exactly one.
		hero.addListener(new Listener() {
			@Override
			protected void onNavigate(String name) {
				dies[0] += name.equals("die") ? 1 : 0;
			}
		});
		hero.setPosition(water.getX(), water.getY());
		// Eleven seconds under water pass the ten-second limit: the hero dies once and his sprite
		// ends on frame 25.
		h.seconds(11);
		assertTrue(hero.dead);
		assertEquals(1, dies[0]);
		assertEquals(25, GameHarness.find(hero, AnimatedSprite.class).getFrame());
	}

	@Test
	void enemyOutOfTheWaterSurvivesItsNextDip() {
		GameHarness h = GameHarness.start(true);
		play(h, 4);
		WaterBubbles water = h.inWorld(WaterBubbles.class);
		Enemy enemy = h.inWorld(Enemy.class);
		// Dips the enemy, lifts it out for half a second, then dips it again; five frames later it
		// must still be alive.
		enemy.setPosition(water.getX(), water.getY());
		h.frames(10);
		enemy.setPosition(water.getRight() + 100, water.getTop() + 60);
		h.seconds(0.5f);
		enemy.setPosition(water.getX(), water.getY());
		h.frames(5);
		assertFalse(enemy.dead);
	}

	@Test
	void kungfuLandsFromItsJumpAndCanBeStomped() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 11);
		Kungfu kungfu = h.inWorld(Kungfu.class);
		// With chance 1, placing the hero 150 above sets the kungfu flying. Moving him 400 away
		// and waiting six seconds lets it land, and chance 0 is set before the stomp.
		kungfu.setKungfuChance(1);
		Hero hero = level.getHero();
		hero.setPosition(kungfu.getX(), kungfu.getY() + 150);
		h.frames(2);
		assertTrue(kungfu.isFlying());
		hero.setPosition(kungfu.getX() + 400, hero.getY());
		h.seconds(6);
		assertFalse(kungfu.isInAir() || kungfu.isFlying());
		kungfu.setKungfuChance(0);
		dropOn(h, hero, kungfu);
		assertTrue(kungfu.dead);
	}

	@Test
	void fireAndGaiHurtAndHoleKills() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 5);
		h.standAt(level.getHero(), h.inWorld(FireWall.class));
		assertTrue(level.getHero().getHealthRatio() < 1);
		h = GameHarness.start(true);
		level = play(h, 7);
		h.standAt(level.getHero(), h.inWorld(DamageZone.class));
		assertTrue(level.getHero().getHealthRatio() < 1);
		h = GameHarness.start(true);
		level = play(h, 6);
		dropOn(h, level.getHero(), h.inWorld(Wall.class));
		assertTrue(level.getHero().dead);
		h = GameHarness.start(true);
		level = play(h, 1);
		Hero hero = level.getHero();
		// The hero is launched up at 600, then hit by an enemy and a wall while airborne. After
		// 1.5 seconds he must be grounded on sprite frame 32.
		hero.velocity.y = 600;
		h.frames(5);
		hero.hitByEnemy(h.inWorld(Enemy.class));
		hero.hitByWall(new Wall(10, 10));
		h.seconds(1.5f);
		assertFalse(hero.isInAir());
		assertEquals(32, GameHarness.find(hero, AnimatedSprite.class).getFrame());
	}

	@Test
	void elevatorMovesAndCarriesTheHero() {
		GameHarness h = GameHarness.start(true);
		Level level = play(h, 8);
		Elevator elevator = h.inWorld(Elevator.class);
		Hero hero = level.getHero();
		// After a second the elevator has moved over 150. The hero rides it, with x within 40 of
		// it and his bottom within 2 of its top.
		dropOn(h, hero, elevator);
		float x = elevator.getX();
		h.seconds(1);
		assertTrue(Math.abs(elevator.getX() - x) > 150);
		assertEquals(elevator.getX(), hero.getX(), 40);
		assertEquals(elevator.getTop(), hero.getBottom(), 2);
	}
}
