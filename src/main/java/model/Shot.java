package model;

import view.ImageLoader;

/**
 * Class shot, because every ship has to shot at the asteroids.
 * 
 *
 */
public class Shot extends Shape {
	/**
	 * A shot lasts 30 moves; at speed 10 that is about 300 pixels plus the ship's own velocity.
	 */
	private static final int DEF_LIFE = 30;
	private static final double DEF_VEL = 10;
	/**
	 * Radius 0 makes a shot a point in asteroid collision checks.
	 */
	private static final int RADIUS = 0;

	private int life;

	/**
	 * Instantiates the class Shot, depending on the parameters of the ship. Because
	 * every ship/player should shot, so created in ship
	 * 
	 * @param ship
	 *            the parent ship
	 */
	public Shot(final Ship ship) {
		super(ImageLoader.getIL().getShot(),
				ship.getX() + ship.getRadius() / 2 + (int) (ship.getRadius() / 2 * Math.cos(ship.getAngle())),
				ship.getY() + (ship.getRadius() / 2 + (int) (ship.getRadius() / 2 * Math.sin(ship.getAngle()))), RADIUS,
				ship.getXVel() + Math.cos(ship.getAngle()) * DEF_VEL,
				ship.getYVel() + Math.sin(ship.getAngle()) * DEF_VEL, ship.getAngle());
		// Velocity is the ship's velocity plus DEF_VEL along the ship's heading.
		this.life = DEF_LIFE;
	}

	/**
	 * Lower the life of a shot.
	 */
	public void decLife() {
		this.life--;
		// Dead exactly when life reaches 0, on the 30th move.
		if (this.life == 0) {
			this.setDead(true);
		}
	}

	@Override
	public void move() {
		this.setX(this.getX() + (int) this.getXVel());
		this.setY(this.getY() + (int) this.getYVel());
		this.checkBoundaries();

		// Life drops after moving, so a shot is moved on the frame it dies.
		this.decLife();
	}

	/**
	 * Returns the life of a shot.
	 * 
	 * @return life of shot
	 */
	public int getLife() {
		return this.life;
	}

}
