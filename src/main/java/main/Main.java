package main;

import controller.MainMenuController;

import model.GameState;
import model.IGameState;

import view.MainFrame;

/**
 * Class holding the main method. Used to initialize the MVC.
 *
 */
public final class Main {
	/**
	 * Private so the class cannot be instantiated; only main is used.
	 */
	private Main() { }

	/**
	 * Main method. Initializes the components of the MVC domain.
	 * 
	 * @param args
	 *            arguments passed to the main method
	 */
	public static void main(final String[] args) {
		// Instance of the model of stored game variables
		final IGameState gameState = new GameState();
		// Main menu controller
		final MainMenuController menuController = new MainMenuController(gameState);
		// Main window for the game
		final MainFrame mainFrame = new MainFrame();

		// The frame is handed to the controller before it is made visible below.
		menuController.setView(mainFrame);

		// Make the game window visible
		mainFrame.setVisible(true);
	}
}
