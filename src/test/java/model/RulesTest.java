/*
 * Checks the shape rules directly on a fresh Ship, calling move, frameActions, gotHit and the
 * collision checks by hand with no game loop running. Before each test every clip is stopped and
 * the record of started clips is cleared, so that started() sees only the sounds this test causes.
 */
package model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import utilities.AudioPlayer;
import utilities.TestSupport;

/**
 * The rules of the game's shapes: collisions, lives, the shot delay and the shield.
 */
class RulesTest {

	private final Ship ship = new Ship();

	@BeforeEach
	void quiet() {
		AudioPlayer.getAudioPlayer().stopAll();
		TestSupport.pause(100);
		TestSupport.clearSounds();
	}

	@Test
	void aShotHitsOnlyStrictlyInsideAndOnlyOnce() {
		// The shot sits 39 pixels right of the asteroid, one less than its radius of 40; a shot at
		// 40, on the edge, must miss.
		final Shot shot = shotAt(339, 300);
		final Asteroid first = new Asteroid(300, 300, 40, 0, 2);
		assertFalse(new Asteroid(300, 300, 40, 0, 2).checkShotCollision(List.of(shotAt(340, 300))));
		assertTrue(first.checkShotCollision(List.of(shot)));
		assertTrue(first.isDead());
		assertTrue(shot.isDead());
		// A shot that has hit is dead and hits nothing more.
		assertFalse(new Asteroid(300, 300, 40, 0, 2).checkShotCollision(List.of(shot)));
	}

	@Test
	void anAsteroidReachesTheShipByBothRadii() {
		ship.setX(500);
		ship.setY(300);
		// Drawn wholly inside the ship's image, a small asteroid must hit it.
		assertTrue(new Asteroid(530, 330, 20, 0, 0).checkShipCollision(ship));
		// A hit costs one of the ship's three lives.
		assertEquals(2, ship.getLives());
		// The hit moved the ship back to the centre, so it is placed again.
		ship.setX(500);
		ship.setY(300);
		// The asteroid sits 71 pixels away along x, one past the 70 that the ship's radius of 50
		// and the asteroid's radius of 20 add up to.
		assertFalse(new Asteroid(571, 300, 20, 0, 0).checkShipCollision(ship));
		final Asteroid dead = new Asteroid(500, 300, 20, 0, 0);
		dead.setDead(true);
		// A dead asteroid hits nothing, and the lives stay at 2.
		assertFalse(dead.checkShipCollision(ship));
		assertEquals(2, ship.getLives());
	}

	@Test
	void anUnshieldedShipLosesALifeUntilItIsDead() {
		final Asteroid asteroid = new Asteroid(0, 0, 80, 0, 0);
		ship.setX(10);
		ship.setXVel(4);
		ship.gotHit(asteroid);
		assertEquals(2, ship.getLives());
		// An unshielded hit puts the ship back at the centre and stops it.
		assertEquals(Shape.X_DIM / 2, ship.getX());
		assertEquals(0, ship.getXVel());
		assertTrue(TestSupport.started("ShipDestroyed"));
		ship.gotHit(asteroid);
		// The third life is still live after a second hit; the third hit kills the ship.
		assertFalse(ship.isDead());
		ship.gotHit(asteroid);
		assertTrue(ship.isDead());
	}

	@Test
	void aShieldedShipBouncesOffAndKeepsItsLives() {
		final Asteroid asteroid = new Asteroid(0, 0, 80, 0, 0);
		asteroid.setXVel(3);
		asteroid.setYVel(0);
		ship.setXVel(2);
		ship.setYVel(0);
		ship.activateAbility();
		ship.gotHit(asteroid);
		assertEquals(3, ship.getLives());
		// Against an asteroid moving right at 3, the shielded ship's x speed drops from 2 to 1,
		// and no life is lost.
		assertEquals(1, ship.getXVel());
		assertTrue(TestSupport.started("ShieldImpact"));
	}

	@Test
	void aShotStartsAtTheNoseOfATurnedShip() {
		ship.setAngle(Math.PI / 4);
		final Shot shot = new Shot(ship);
		// The nose lies half the radius, 25, from the centre: 17 pixels on each axis at 45 degrees.
		assertEquals(ship.getX() + 25 + 17, shot.getX());
		assertEquals(ship.getY() + 25 + 17, shot.getY());
	}

	@Test
	void shotsAreFiveFramesApart() {
		ship.shoot();
		// The shot fired before the loop starts blocks frames one to four; the fifth frame allows
		// the next shot.
		for (int frame = 1; frame < 5; frame++) {
			ship.frameActions();
			assertFalse(ship.canShoot());
		}
		ship.frameActions();
		assertTrue(ship.canShoot());
	}

	@Test
	void theShieldRunsOutThenRefusesToRiseUntilRecharged() {
		ship.activateAbility();
		int frames = 0;
		// The cap of 100 frames keeps the loop finite if the shield never runs out.
		for (; ship.getAbility().isActive() && frames < 100; frames++) {
			ship.frameActions();
		}
		// The shield lasts 39 frames, then leaves the ship vulnerable.
		assertEquals(39, frames);
		assertTrue(ship.isVulnerable());
		ship.activateAbility();
		// While it recharges, the shield refuses to rise.
		assertFalse(ship.getAbility().isActive());
		for (frames = 0; ship.getAbility().isRecharging() && frames < 100; frames++) {
			ship.frameActions();
		}
		ship.activateAbility();
		assertTrue(ship.getAbility().isActive());
	}

	@Test
	void theShipSlowsDownAndWrapsAtTheEdges() {
		// One pixel short of the right edge, a move of 2 carries the ship past it, and it
		// reappears at minus its radius.
		ship.setX(Shape.X_DIM - ship.getRadius() - 1);
		ship.setXVel(2);
		ship.move();
		assertEquals(-ship.getRadius(), ship.getX());
		// Each move keeps 0.98 of the speed, so 2 becomes 1.96.
		assertEquals(2 * 0.98, ship.getXVel(), 1e-9);
		ship.setY(-ship.getRadius() + 1);
		ship.setYVel(-2);
		ship.move();
		// Moving up past minus its radius, the ship reappears at the bottom edge less its radius.
		assertEquals(Shape.Y_DIM - ship.getRadius(), ship.getY());
	}

	/**
	 * Builds a shot from the ship and moves it to the given point, so collisions can be tested at
	 * exact distances.
	 */
	private Shot shotAt(final int x, final int y) {
		final Shot shot = new Shot(ship);
		shot.setX(x);
		shot.setY(y);
		return shot;
	}
}
