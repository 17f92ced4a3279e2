package model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import view.ImageLoader;

/**
 * Class describing the model of an asteroid.
 * 
 *
 */
public class Asteroid extends Shape {

	/**
	 * The value for destroying a asteroid.
	 */
	public static final int VALUE = 10;
	private static final int DEF_RADIUS = 80;
	private static final int DEF_HITS = 2;
	private static final int DEF_SPLIT = 3;
	private static final double DEF_VEL = 3;

	private final int hitsLeft;
	private final int numSplit;

	/**
	 * Constructor of the asteroid class.
	 * 
	 * @param angle
	 *            the initial angle
	 * @param x
	 *            of the asteroid
	 * @param y
	 *            of the asteroid
	 */
	public Asteroid(final double angle, final int x, final int y) {
		// Speed is always DEF_VEL along the angle; for example, angle 0 gives xVel 3 and yVel 0.
		super(ImageLoader.getIL().getAsteroid(), x, y, DEF_RADIUS, DEF_VEL * Math.cos(angle),
				DEF_VEL * Math.sin(angle), angle);
		this.hitsLeft = DEF_HITS;
		this.numSplit = DEF_SPLIT;
	}

	/**
	 * Constructor of the asteroid class to split an already alive asteroid.
	 * 
	 * @param x
	 *            position
	 * @param y
	 *            position
	 * @param radius
	 *            of the new created asteroid
	 * @param angle
	 *            of the new created asteroid
	 * @param hits
	 *            the new created asteroid has left
	 */
	public Asteroid(final int x, final int y, final int radius, final double angle, final int hits) {
		super(ImageLoader.getIL().getAsteroid(), x, y, radius, Math.cos(angle) * DEF_VEL, Math.sin(angle) * DEF_VEL,
				angle);
		this.hitsLeft = hits;
		this.numSplit = DEF_SPLIT;
	}

	/**
	 * Velocity is truncated to int each step, so 3 * cos(1.2), about 1.09, moves one pixel and a
	 * component below 1 in magnitude never moves.
	 */
	public void move() {
		this.setX(this.getX() + (int) this.getXVel());
		this.setY(this.getY() + (int) this.getYVel());
		this.checkBoundaries();
	}

	/**
	 * Split the asteroid in multiple smaller ones.
	 * 
	 * @return a list of the new created asteroids.
	 */
	public List<Asteroid> split() {
		final List<Asteroid> splitList = new ArrayList<Asteroid>();
		for (int i = 0; i < numSplit; i++) {
			// Each piece has half the radius, one hit fewer, a random heading and an offset of 0
			// to radius-1 pixels; radius 80 with 2 hits gives three pieces of radius 40 with 1
			// hit.
			splitList.add(new Asteroid(this.getX() + (int) (Math.random() * getRadius()),
					this.getY() + (int) (Math.random() * getRadius()), getRadius() / 2,
					Math.random() * Math.PI * 2, hitsLeft - 1));
		}
		return splitList;
	}

	/**
	 * Checks if this asteroid collides with a shot.
	 * 
	 * @param shotList
	 *            list containing all <code>Shot</code> objects
	 * @return true, if the asteroid collides with a shot; false otherwise
	 */
	public boolean checkShotCollision(final List<Shot> shotList) {
		Iterator<Shot> i = shotList.iterator();
		Shot shot;

		while (i.hasNext()) {
			shot = i.next();

			// Dead shots are skipped so a shot that already hit cannot hit again.
			if (shot.isDead()) {
				continue;
			}

			// A hit needs the shot point strictly inside the circle; only the first live match is
			// marked dead before returning.
			if (Math.pow(this.getRadius(), 2) > Math.pow(shot.getX() - this.getX(), 2)
					+ Math.pow(shot.getY() - this.getY(), 2)) {
				shot.setDead(true);
				this.setDead(true);

				return true;
			}
		}

		return false;
	}

	/**
	 * Checks whether the asteroid collides with the ship.
	 * 
	 * @param ship
	 *            the ship object
	 * @return whether the ship is hit
	 */
	public boolean checkShipCollision(final Ship ship) {
		// The two radii are summed before squaring; 80 and 50 give a reach of 130 pixels. Dead
		// asteroids never hit.
		if (Math.pow(this.getRadius() + ship.getRadius(), 2) > Math.pow(ship.getX() - this.getX(), 2)
				+ Math.pow(ship.getY() - this.getY(), 2) && !this.isDead()) {
			this.setDead(true);
			// The asteroid is already dead here; the ship decides whether it loses a life.
			ship.gotHit(this);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Get the number of hits the asteroid has withstand left.
	 * 
	 * @return hits left
	 */
	public int getHitsLeft() {
		return this.hitsLeft;
	}

	/**
	 * Get the number of meteors the asteroid is splitted into.
	 * 
	 * @return split number
	 */
	public int getNumSplit() {
		return this.numSplit;
	}
}
