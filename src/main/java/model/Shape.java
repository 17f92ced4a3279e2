package model;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Abstract class for all moving shapes.
 */
public abstract class Shape {
	/** Width of the window in pixels. */
	public static final int X_DIM = (int) (Toolkit.getDefaultToolkit().getScreenSize().width * 0.66);
	/** Height of the window in pixels. */
	public static final int Y_DIM = (int) (Toolkit.getDefaultToolkit().getScreenSize().height * 0.66);

	private final Image image;
	private int x;
	private int y;
	/**
	 * Fixed for the life of the shape; collision checks and wrapping both use it.
	 */
	private final int radius;
	private double xVel;
	private double yVel;
	/**
	 * In radians; Ship keeps it within 0 to 2 PI.
	 */
	private double angle;
	private boolean dead;

	/**
	 * Constructor of the shape object.
	 * 
	 * @param img
	 *            image representing the shape
	 * @param x1
	 *            start x position
	 * @param y1
	 *            start y position
	 * @param r
	 *            radius
	 * @param xV
	 *            start x velocity
	 * @param yV
	 *            start y velocity
	 * @param ang
	 *            starting angle
	 */
	public Shape(final Image img, final int x1, final int y1, final int r, final double xV, final double yV,
			final double ang) {
		this.image = img;
		this.x = x1;
		this.y = y1;
		this.radius = r;
		this.xVel = xV;
		this.yVel = yV;
		this.angle = ang;

		// Every shape starts alive.
		this.dead = false;
	}

	/**
	 * Moves the shape by its velocity, and wraps its position each step.
	 */
	public abstract void move();

	/**
	 * If the object strays off-screen, it is moved to the opposite side of the
	 * screen.
	 */
	public void checkBoundaries() {
		// Limits are offset by the radius; with X_DIM 1267 and radius 80, x 1188 wraps to -80 and
		// x -80 wraps to 1187. The else-if keeps a wrapped value from wrapping back in the same
		// call.
		if (this.x > X_DIM - this.radius) {
			this.x = 0 - this.radius;
		} else if (this.x <= 0 - this.radius) {
			this.x = X_DIM - this.radius;
		}

		if (this.y > Y_DIM - this.radius) {
			this.y = 0 - this.radius;
		} else if (this.y <= 0 - this.radius) {
			this.y = Y_DIM - this.radius;
		}
	}

	/**
	 * Sets x-velocity to new value.
	 * 
	 * @param newXVel
	 *            x-velocity to set
	 */
	public void setXVel(final double newXVel) {
		this.xVel = newXVel;
	}

	/**
	 * Sets y-velocity to new value.
	 * 
	 * @param newYVel
	 *            y-velocity to set
	 */
	public void setYVel(final double newYVel) {
		this.yVel = newYVel;
	}

	/**
	 * Sets x-position to new value.
	 * 
	 * @param x2
	 *            x-value to set
	 */
	public void setX(final int x2) {
		this.x = x2;
	}

	/**
	 * Sets y-position to new value.
	 * 
	 * @param y2
	 *            y-value to set
	 */
	public void setY(final int y2) {
		this.y = y2;
	}

	/**
	 * Sets the dead bool to true or false.
	 * 
	 * @param value
	 *            state to set
	 */
	public void setDead(final boolean value) {
		this.dead = value;
	}

	/**
	 * Sets the angle of the shape in radians.
	 * 
	 * @param newAngle
	 *            angle to set
	 */
	public void setAngle(final double newAngle) {
		this.angle = newAngle;
	}

	/**
	 * Returns how large the radius of the object is.
	 * 
	 * @return radius
	 */
	public int getRadius() {
		return this.radius;
	}

	/**
	 * Returns the x-position of the object.
	 * 
	 * @return x position
	 */
	public int getX() {
		return this.x;
	}

	/**
	 * Returns the y-position of the object.
	 * 
	 * @return y position
	 */
	public int getY() {
		return this.y;
	}

	/**
	 * Returns the image of the object.
	 * 
	 * @return image of shape
	 */
	public Image getImage() {
		return this.image;
	}

	/**
	 * Returns the angle of the shape in radians.
	 * 
	 * @return angle
	 */
	public double getAngle() {
		return this.angle;
	}

	/**
	 * Returns whether the shape is still alive.
	 * 
	 * @return dead present state
	 */
	public boolean isDead() {
		return this.dead;
	}

	/**
	 * Returns the x-velocity of the object.
	 * 
	 * @return x velocity
	 */
	public double getXVel() {
		return this.xVel;
	}

	/**
	 * Returns the y-velocity of the object.
	 * 
	 * @return y velocity
	 */
	public double getYVel() {
		return this.yVel;
	}
}
