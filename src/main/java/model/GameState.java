package model;

import java.util.ArrayList;
import java.util.List;

import utilities.AudioPlayer;

/**
 * Class holding the current state of a game.
 * 
 *
 */
public class GameState implements IGameState {

	/**
	 * Quadrant limits used by xStartPos and yStartPos.
	 */
	private final double piHalf = Math.PI / 2;
	private final double piAndAHalf = 3 * (Math.PI / 2);

	private List<Shape> shapeList;
	private List<Asteroid> asteroidList;
	private List<Shot> shotList;

	private Ship ship;

	private Score score;

	private int level;
	/**
	 * Volatile so a toggle from setPause is seen by threads reading isPaused.
	 */
	private volatile boolean paused;

	/**
	 * Initializes a new GameState.
	 */
	public GameState() {
		shapeList = new ArrayList<Shape>();
		asteroidList = new ArrayList<Asteroid>();
		shotList = new ArrayList<Shot>();
		ship = new Ship();
		score = new Score();

		paused = false;
		level = 0;
	}

	/**
	 * Initializes all spawned asteroids in the current game.
	 * 
	 * @param nAsteroids
	 *            number of asteroids to create
	 */
	private void initialize(final int nAsteroids) {
		// Creates nAsteroids asteroids; zero or a negative count creates none.
		for (int i = nAsteroids; i > 0; i--) {
			final double angle = Math.random() * 2 * Math.PI;
			final Asteroid a = new Asteroid(angle, xStartPos(angle), yStartPos(angle));

			asteroidList.add(a);
			shapeList.add(a);
		}
	}

	@Override
	public void nextLevel() {
		// Incremented before spawning, so level n starts with n asteroids.
		level++;

		// All three lists are cleared together; shapeList holds every asteroid and shot but not
		// the ship.
		asteroidList.clear();
		shotList.clear();
		shapeList.clear();

		ship.reset();

		initialize(level);
	}

	@Override
	public void newGame() {
		// Set to 0 because nextLevel raises it to 1 before spawning.
		level = 0;

		// A new Ship has full lives and takes the current AbilitySelect choice.
		ship = new Ship();
		score.reset();
		nextLevel();
	}

	@Override
	public void addAsteroid(final Asteroid asteroid) {
		// Asteroids and shots live in two lists each; remove must drop them from both.
		asteroidList.add(asteroid);
		shapeList.add(asteroid);
	}

	@Override
	public void addShot(final Shot shot) {
		shotList.add(shot);
		shapeList.add(shot);

		AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.SHIP_SHOT_SOUND);
	}

	/**
	 * Removes an asteroid from the current game.
	 * 
	 * @param shape
	 *            the asteroid object to remove
	 */
	private void removeAsteroid(final Shape shape) {
		// Any asteroid removed through remove scores, however it died.
		score.increase(Asteroid.VALUE);
		asteroidList.remove(shape);
		AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.ASTEROID_HIT_SOUND);
	}

	/**
	 * Removes a shot from the current game.
	 * 
	 * @param shape
	 *            the shot object to remove
	 */
	private void removeShot(final Shape shape) {
		shotList.remove(shape);
	}

	@Override
	public void remove(final Shape shape) {
		shapeList.remove(shape);

		if (shape instanceof Asteroid) {
			removeAsteroid(shape);
		} else if (shape instanceof Shot) {
			removeShot(shape);
		}
	}

	@Override
	public Ship getShip() {
		return ship;
	}

	@Override
	public List<Asteroid> getAsteroidList() {
		return asteroidList;
	}

	@Override
	public List<Shot> getShotList() {
		return shotList;
	}

	@Override
	public List<Shape> getShapeList() {
		return shapeList;
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public Score getScore() {
		return score;
	}

	@Override
	public void setPause() {
		// Flips the flag on each call rather than setting it.
		paused = !paused;

		// when the game is paused there is no movement sound
		AudioPlayer.getAudioPlayer().stop(AudioPlayer.SHIP_MOVE_SOUND);
	}

	@Override
	public boolean isPaused() {
		return paused;
	}

	/**
	 * Computes the starting x position of a new asteroid depending on its
	 * angle: either a random position or one of the screen edges.
	 * 
	 * @param angle
	 *            of the asteroid
	 * @return x position of the asteroid
	 */
	private int xStartPos(final double angle) {
		// Angles in [PI/2, PI) or [3PI/2, 2PI) get a random x, below PI/2 the left edge 0,
		// otherwise X_DIM. With yStartPos each asteroid starts on one edge; angle 0.5 gives x 0, a
		// random y, and xVel about 2.63.
		if (angle >= piAndAHalf || (angle >= piHalf && angle < Math.PI)) {
			return (int) (Math.random() * Shape.X_DIM);
		} else if (angle < piHalf) {
			return 0;
		}

		return Shape.X_DIM;
	}

	/**
	 * @see xStartPos
	 */
	private int yStartPos(final double angle) {
		// Below PI/2 or in [PI, 3PI/2) y is random, from 3PI/2 it is 0, otherwise Y_DIM.
		if (angle < piHalf || (angle >= Math.PI && angle < piAndAHalf)) {
			return (int) (Math.random() * Shape.Y_DIM);
		} else if (angle >= piAndAHalf) {
			return 0;
		}

		return Shape.Y_DIM;
	}

}
