package controller;

import model.IGameState;

import view.Credits;
import view.GamePanel;
import view.MainFrameInterface;
import view.MainMenu;
import view.Options;
import view.Scores;

/** Manages the main menu of the game
 *
 */
public class MainMenuController implements MainMenu.MainMenuObserver {
	private MainFrameInterface mainFrame;
	private final IGameState gameState;

	/**
	 * Constructor with the game status
	 * 
	 * @param gameState data structure for the state of the game
	 */
	public MainMenuController(final IGameState gameState) {
		this.gameState = gameState;
	}

	/**
	 * Set the view of the user interface
	 * 
	 * @param mainFrame the new parameter of the interface
	 */
	public void setView(MainFrameInterface mainFrame) {

		this.mainFrame = mainFrame;
		final MainMenu mainMenu = mainFrame.getMainMenu();
		// The frame owns one main menu that is reused, so this observer stays attached whenever
		// other screens return to it.
		mainMenu.attachObserver(this);

	}

	/**
	 * Start a new game when you press the start menu
	 */
	@Override
	public void startGameCommand() {
		// Order matters: reset state, start the loop, then focus the panel and attach the ship
		// controller, which keeps the ship it reads now.
		gameState.newGame();
		final GameController gameController = new GameController(mainFrame, gameState);
		final GamePanel gamePanel = new GamePanel(gameState);
		gameController.setView(gamePanel);
		gamePanel.requestFocusInWindow();
		gamePanel.addKeyListener(new ShipController(gameState));
		mainFrame.replacePanel(gamePanel);
	}

	/**
	 * quit the game
	 */
	@Override
	public void quitCommand() {
		// Ends the JVM with status 0; nothing is saved on this path.
		System.exit(0);
	}

	/**
	 * Option command
	 */
	@Override
	public void option() {
		// Each visit builds a fresh view and controller, and the frame keeps only the new panel.
		final Options option = new Options();
		final OptionController optionController = new OptionController(mainFrame);
		optionController.setView(option);
		mainFrame.replacePanel(option);
	}

	/**
	 * Go to high scores
	 */
	@Override
	public void highscore() {
		final Scores scores = new Scores();
		final HighScoreController highScoreController = new HighScoreController(mainFrame);
		highScoreController.setView(scores);
		mainFrame.replacePanel(scores);
	}

	/**
	 * View of the credits
	 */
	@Override
	public void credits() {
		final Credits credits = new Credits();
		final CreditsController creditsController = new CreditsController(mainFrame);
		creditsController.setView(credits);
		mainFrame.replacePanel(credits);

	}

}
