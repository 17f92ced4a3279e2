/*
 * Runs the game loop on its own thread, changing the shared IGameState lists it fetched at
 * construction and reporting to the observer on each pass. Each unpaused frame moves every shape,
 * runs the ship's frame actions, splits asteroids hit by shots or the ship, removes dead shapes
 * while the ship lives, then checks for loss or win before refreshing labels and repainting. When
 * paused, it only repaints. The loop stops after the ship dies or no asteroids remain.
 */
package game;

import java.util.ArrayList;
import java.util.List;

import model.Asteroid;
import model.IGameState;
import model.Shape;
import model.Ship;
import model.Shot;

import utilities.AudioPlayer;

import view.GamePanel;

/**
 * The Class Game. Runs the game loop.
 */
public class Game extends Thread {

	private static final int FRAME_DURATION = 25;
	private final IGameState gameState;
	private final GamePanel.GamePanelObserver obs;
	private boolean isOver;

	private final List<Asteroid> asteroidList;
	private final List<Shot> shotList;
	private final List<Shape> shapeList;
	private final Ship ship;
	/**
	 * Scratch buffers reused every frame and cleared after each use.
	 */
	private final List<Asteroid> toAdd = new ArrayList<>();
	private final List<Shape> toRemove = new ArrayList<>();
	private final List<Shape> toMove = new ArrayList<>();

	/**
	 * Instantiates a new game.
	 *
	 * @param gameState the game state
	 * @param obs       the observer notified on each frame
	 */
	public Game(final IGameState gameState, final GamePanel.GamePanelObserver obs) {
		this.gameState = gameState;
		this.obs = obs;
		asteroidList = gameState.getAsteroidList();
		shotList = gameState.getShotList();
		shapeList = gameState.getShapeList();
		ship = gameState.getShip();
	}

	/**
	 * Run.
	 */
	@Override
	public void run() {
		while (!isOver) {
			if (!gameState.isPaused()) {
				toMove.addAll(shapeList);
				for (final Shape s : toMove) {
					s.move();
				}
				toMove.clear();
				ship.frameActions();
				for (final Asteroid a : asteroidList) {
					if (a.checkShotCollision(shotList) || a.checkShipCollision(ship)) {
						if (a.getHitsLeft() > 0) {
							for (final Asteroid b : a.split()) {
								toAdd.add(b);
							}
						}
					}
				}
				// Fragments are added only after the loop over asteroidList, so that list is not
				// changed while it is being iterated.
				for (final Asteroid a : toAdd) {
					gameState.addAsteroid(a);
				}
				toAdd.clear();
				// When the ship is dead, dead shapes are not collected in this frame.
				if (!ship.isDead()) {
					for (final Shape s : shapeList) {
						if (s.isDead()) {
							toRemove.add(s);
						}
					}
				} else {
					obs.gameOver();
					isOver = true;
					AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.GAME_OVER_SOUND);
					AudioPlayer.getAudioPlayer().stop(AudioPlayer.SHIP_MOVE_SOUND);

				}
				for (final Shape s : toRemove) {
					gameState.remove(s);
				}
				toRemove.clear();
				if (asteroidList.isEmpty()) {
					AudioPlayer.getAudioPlayer().playOnce(AudioPlayer.LEVEL_COMPLETED_SOUND);
					obs.gameWon();
					AudioPlayer.getAudioPlayer().stop(AudioPlayer.SHIP_MOVE_SOUND);
					isOver = true;
				}
				obs.setLives();
				obs.setScore();
				obs.setLevel();
				obs.updatePanel();
			} else {
				obs.updatePanel();
			}
			try {
				// 25 ms per sleep caps the loop at about 40 frames per second, fewer once frame
				// work time is added.
				Thread.sleep(FRAME_DURATION);
			} catch (final Exception ex) {
				System.out.println("Exception");
			}
		}
	}
}
