/*
 * Game model contract: ship, score, level, pause toggle, and asteroid, shot and combined shape
 * lists, which GameState keeps in step on add and remove.
 */
package model;

import java.util.List;

/**
 * Interface for the game state.
 * 
 *
 */
public interface IGameState {
	void nextLevel();

	void newGame();

	void addAsteroid(Asteroid asteroid);

	void addShot(Shot shot);

	void remove(Shape shape);

	Ship getShip();

	List<Asteroid> getAsteroidList();

	List<Shot> getShotList();

	List<Shape> getShapeList();

	int getLevel();

	Score getScore();

	void setPause();

	boolean isPaused();
}
