package controller;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import model.IGameState;
import model.Ship;

/**
 * The Class ShipController.
 */
public class ShipController implements KeyListener {

	private Ship ship;
	private IGameState gameState;

	/**
	 * Instantiates a new ship controller with its gameState
	 *
	 * @param gameState the actual state of the game
	 */
	public ShipController(IGameState gameState) {
		this.gameState = gameState;
		// The ship is fetched once here, so this controller steers the ship the state held at
		// construction.
		ship = gameState.getShip();

	}

	/**
	 * Key pressed. Manages all the uses of the keyboard
	 */
	@Override
	public void keyPressed(KeyEvent e) {

		if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			ship.setTurningLeft(true);
		}
		if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			ship.setTurningRight(true);
		}
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			ship.setAccelerating(true);
		}
		// One shot is fired per press event, and only when canShoot allows it.
		if (e.getKeyCode() == KeyEvent.VK_SPACE && ship.canShoot()) {
			gameState.addShot(ship.shoot());
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			ship.activateAbility();
		}
		if (e.getKeyCode() == KeyEvent.VK_P) {
			// Pause is handled only on press; releasing P does nothing.
			gameState.setPause();

		}

	}

	/**
	 * Key released.
	 */
	@Override
	public void keyReleased(KeyEvent e) {

		// Release clears the flags set on press, so the ship stops turning, accelerating or using
		// its ability.
		if (e.getKeyCode() == KeyEvent.VK_LEFT) {
			ship.setTurningLeft(false);
		}
		if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
			ship.setTurningRight(false);
		}
		if (e.getKeyCode() == KeyEvent.VK_UP) {
			ship.setAccelerating(false);
		}
		if (e.getKeyCode() == KeyEvent.VK_DOWN) {
			ship.deactivateAbility();
		}

	}

	/**
	 * Key typed.
	 */
	@Override
	public void keyTyped(KeyEvent e) {
			
	}
}
