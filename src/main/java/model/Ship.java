package model;

import java.awt.Image;

import utilities.AudioPlayer;

import view.ImageLoader;

/**
 * Class describing the Ship.
 * 
 *
 */
public class Ship extends Shape {

	private static final int DEF_LIFE = 3;
	private static final int DEF_SHOT_DELAY = 5;
	private static final double ACCELERATION = 0.5;
	private static final double VEL_DECAY = 0.98;
	private static final double ROT_SPEED = 0.08;

	/**
	 * The ship starts and respawns at the window centre.
	 */
	private static final int DEF_X = X_DIM / 2;
	private static final int DEF_Y = Y_DIM / 2;
	private static final double DEF_VEL = 0;
	private static final int RADIUS = 50;
	/**
	 * sin(3PI/2) is -1, so accelerating from reset gives yVel -0.5, towards smaller y.
	 */
	private static final double ANGLE = 3 * (Math.PI / 2);

	private int lives;
	/**
	 * Starts at 0, so the first shot is allowed at once.
	 */
	private int shotDelayLeft;
	private boolean turningLeft;
	private boolean turningRight;
	private boolean accelerating;
	private boolean vulnerable;
	private final Image passive;
	private final IAbility ability;

	/**
	 * Initializes ship object with default values.
	 */
	public Ship() {
		super(ImageLoader.getIL().getActiveShip(), DEF_X, DEF_Y, RADIUS, DEF_VEL, DEF_VEL, ANGLE);

		this.passive = ImageLoader.getIL().getPassiveShip();
		this.lives = DEF_LIFE;

		this.turningLeft = false;
		this.turningRight = false;
		this.accelerating = false;

		this.vulnerable = true;

		// Last, so the other fields are set before the ability receives this ship.
		this.ability = AbilitySelect.getAbilitySelect().getAbility(this);
	}

	/**
	 * This method creates a new shot bullet.
	 * 
	 * @return a shot object
	 */
	public Shot shoot() {
		// frameActions counts this down by one per frame; canShoot is true only at 0, so shots are
		// at least 5 frames apart.
		shotDelayLeft = DEF_SHOT_DELAY;

		return new Shot(this);
	}

	/**
	 * Kills/respawns the player (decreases lives).
	 * 
	 * @param asteroid
	 *            colliding asteroid
	 */
	public void gotHit(final Asteroid asteroid) {
		// A vulnerable ship loses a life and respawns; otherwise it bounces off the asteroid.
		if (this.isVulnerable()) {
			AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.SHIP_DESTROYED_SOUND);

			this.decLives();
			this.reset();

			// The ship is marked dead exactly when lives reach 0.
			if (this.getLives() == 0) {
				this.setDead(true);
			}
		} else {
			AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.SHIELD_IMPACT_SOUND);

			// Reverses the ship velocity and adds the asteroid's; ship (2, 0) hit by asteroid (0,
			// 3) ends at (-2, 3).
			this.setXVel(-this.getXVel() + asteroid.getXVel());
			this.setYVel(-this.getYVel() + asteroid.getYVel());
		}
	}

	/**
	 * Resets the parameters of the ship to default values.
	 */
	public void reset() {
		this.setX(DEF_X);
		this.setY(DEF_Y);
		this.setXVel(DEF_VEL);
		this.setYVel(DEF_VEL);
		this.setAngle(ANGLE);

		this.setAccelerating(false);
		this.setTurningLeft(false);
		this.setTurningRight(false);

		// Deactivating first makes a Shield set the ship vulnerable again before its timer is
		// refilled.
		this.getAbility().setActive(false);
		this.getAbility().resetTimer();
	}

	/**
	 * Checks whether the ship can shoot.
	 * 
	 * @return can the shot
	 */
	public boolean canShoot() {
		if (shotDelayLeft == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void move() {

		/* Rotate ship while it is turning. */
		if (this.isTurningLeft()) {
			// Left takes priority when both turn flags are set.
			this.setAngle(this.getAngle() - ROT_SPEED);
		} else if (this.isTurningRight()) {
			this.setAngle(this.getAngle() + ROT_SPEED);
		}

		/* If the ship is rotating beyond the bounds of 2PI and 0, reset them. */
		if (this.getAngle() > 2 * Math.PI) {
			this.setAngle(0);
		} else if (this.getAngle() < 0) {
			this.setAngle(2 * Math.PI);
		}

		/* Accelerate the ship while it is accelerating. */
		if (this.isAccelerating()) {
			this.setXVel(this.getXVel() + ACCELERATION * Math.cos(this.getAngle()));
			this.setYVel(this.getYVel() + ACCELERATION * Math.sin(this.getAngle()));
		}

		/* Update x and y-position according to the x and y-velocity. */
		this.setX(this.getX() + (int) this.getXVel());
		this.setY(this.getY() + (int) this.getYVel());

		this.checkBoundaries();

		/* Slow down the ship. */
		this.setXVel(this.getXVel() * VEL_DECAY);
		this.setYVel(this.getYVel() * VEL_DECAY);
	}

	/**
	 * This method is used to move the ship and decrement the shotDelay at the
	 * beginning of every frame update. It also updates the ability timer.
	 */
	public void frameActions() {
		// The ship moves first, then the shot delay, then the ability.
		this.move();

		if (shotDelayLeft > 0) {
			shotDelayLeft--;
		}
		
		// check runs before the timer step, so recharging depends on the previous frame's timer
		// and may switch the ability off.
		this.ability.check();

		if (this.ability.isActive()) {
			this.ability.decTimer();
		} else {
			this.ability.incTimer();
		}

		/* Play the movement sound only while accelerating. */
		if (this.isAccelerating()) {
			// Called every frame, so the loop continues only while acceleration is held.
			AudioPlayer.getAudioPlayer().playLoop(AudioPlayer.SHIP_MOVE_SOUND);
		} else {
			AudioPlayer.getAudioPlayer().stop(AudioPlayer.SHIP_MOVE_SOUND);
		}
	}

	/**
	 * Activates the ability for this ship.
	 */
	public void activateAbility() {
		// While recharging, activation is ignored and the ability stays off.
		if (!this.getAbility().isRecharging()) {
			this.getAbility().setActive(true);
		}
	}

	/**
	 * Deactivates the ability for this ship.
	 */
	public void deactivateAbility() {
		this.getAbility().setActive(false);
	}

	/**
	 * Turning left.
	 * 
	 * @param value
	 *            whether to enable or disable the left turning
	 */
	public void setTurningLeft(final boolean value) {
		this.turningLeft = value;
	}

	/**
	 * Turning right.
	 * 
	 * @param value
	 *            whether to enable or disable the right turning
	 */
	public void setTurningRight(final boolean value) {
		this.turningRight = value;
	}

	/**
	 * Accelerating forwards.
	 * 
	 * @param value
	 *            whether to enable or disable the acceleration
	 */
	public void setAccelerating(final boolean value) {
		this.accelerating = value;
	}

	/**
	 * Enables or disables the vulnerability of this ship.
	 * 
	 * @param value whether the ship should be vulnerable
	 */
	public void setVulnerable(final boolean value) {
		this.vulnerable = value;
	}

	/**
	 * Decreases lives of ship with one.
	 */
	public void decLives() {
		// No lower bound; gotHit marks the ship dead when lives reach 0.
		this.lives--;
	}

	/**
	 * Returns the ability of this ship.
	 * 
	 * @return the ability of this ship
	 */
	public IAbility getAbility() {
		return this.ability;
	}

	/**
	 * Returns number of lives.
	 * 
	 * @return lives number
	 */
	public int getLives() {
		return this.lives;
	}

	/**
	 * Returns if the ship is turning left.
	 * 
	 * @return isTurningLeft
	 */
	public boolean isTurningLeft() {
		return this.turningLeft;
	}

	/**
	 * Returns if the ship is turning right.
	 * 
	 * @return isTurningRight
	 */
	public boolean isTurningRight() {
		return this.turningRight;
	}

	/**
	 * Returns if the ship is accelerating.
	 * 
	 * @return isAccelerating
	 */
	public boolean isAccelerating() {
		return this.accelerating;
	}

	/**
	 * Returns if the ship is vulnerable.
	 * 
	 * @return isVulnerable
	 */
	public boolean isVulnerable() {
		return this.vulnerable;
	}

	/**
	 * Returns the image of an invulnerable (inactive) ship.
	 * 
	 * @return inactive image of ship
	 */
	public Image getPassiveImage() {
		return this.passive;
	}

}
