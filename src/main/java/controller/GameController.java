package controller;

import game.Game;

import java.awt.Color;

import model.IGameState;

import view.GameOver;
import view.GamePanel;
import view.GamePanelInterface;
import view.MainFrameInterface;
import view.OptionsInterface;
import view.TopWords;
import view.Winner;

/**
 * Manages the flow of the game.
 *
 */
public class GameController implements GamePanel.GamePanelObserver {
	private final MainFrameInterface mainFrame;
	private GamePanelInterface gamePanel;
	private final IGameState gameState;
	private OptionsInterface options;
	/**
	 * Lives count at which the lives label turns red.
	 */
	private static final int LAST_LIFE = 1;

	/**
	 * Constructor for the game controller to the game view and model
	 * 
	 * @param mainFrame is the JFrame which is use for updating the panel
	 * @param gameState data structure for the state of the game
	 */
	public GameController(final MainFrameInterface mainFrame, final IGameState gameState) {

		this.mainFrame = mainFrame;
		this.gameState = gameState;

	}

	/**
	 * Sets the view and starts the game loop.
	 *
	 * @param gamePanel the new view
	 */
	public void setView(GamePanelInterface gamePanel) {
		this.gamePanel = gamePanel;
		this.gamePanel.attachObserver(this);
		// Every call starts a further game loop thread over the same state, so this is called once
		// per new panel.
		final Game newGame = new Game(gameState, this);
		newGame.start();

	}

	/**
	 * Sets a new view options.
	 *
	 * @param options the options view
	 */
	public void setViewOptions(OptionsInterface options) {
		this.options = options;
		gamePanel.attachObserver(this);
	}

	/**
	 * Update the panel
	 */
	@Override
	public void updatePanel() {
		gamePanel.gameChanged();

	}

	/**
	 * Game over
	 */
	@Override
	public void gameOver() {
		// These callbacks are made from the game loop thread, which builds the next screen and its
		// controller and then swaps it into the frame.
		final GameOver gameOverGUI = new GameOver();
		// The same game state is handed on so the next screen can show the final score.
		final GameOverController gameOverController = new GameOverController(mainFrame, gameState);
		gameOverController.setView(gameOverGUI);
		mainFrame.replacePanel(gameOverGUI);

	}

	/**
	 * Game won
	 */
	@Override
	public void gameWon() {
		final Winner winner = new Winner();
		final GameWonController gameWonController = new GameWonController(mainFrame, gameState);
		gameWonController.setView(winner);
		mainFrame.replacePanel(winner);

	}

	/**
	 * Set score
	 */
	@Override
	public void setScore() {
		gamePanel.getScoreLabel().setText(TopWords.SCORE + gameState.getScore().getScore());

	}

	/**
	 * Set lives
	 */
	@Override
	public void setLives() {
		gamePanel.getLivesLabel().setText("Lives: " + gameState.getShip().getLives());
		// The label turns red once one life remains; a new game or level builds a new panel with
		// its own label.
		if (gameState.getShip().getLives() == LAST_LIFE) {
			gamePanel.getLivesLabel().setForeground(Color.RED);
		}
	}

	/**
	 * Set level
	 */
	@Override
	public void setLevel() {
		gamePanel.getLevelLabel().setText("Level: " + gameState.getLevel());

	}

}
