package controller;

import model.IGameState;

import view.GameOver;
import view.GamePanel;
import view.MainFrameInterface;
import view.TopWords;
import view.Winner;
import view.WinnerInterface;

/**
 * The Class GameWonController.
 */
public class GameWonController implements Winner.WinnerObserver {
	private final MainFrameInterface mainFrame;
	private WinnerInterface gameWon;
	private final IGameState gameState;

	/**
	 * Constructor for the game won.
	 *
	 * @param mainFrame is the JFrame which is use for updating the panel
	 * @param gameState data structure for the state of the game
	 */
	public GameWonController(final MainFrameInterface mainFrame, final IGameState gameState) {
		this.mainFrame = mainFrame;
		this.gameState = gameState;
	}

	/**
	 * Sets the view.
	 *
	 * @param gameWon has the view and the win
	 */
	public void setView(WinnerInterface gameWon) {
		this.gameWon = gameWon;
		this.gameWon.attachObserver(this);
		this.gameWon.getScore().setText(TopWords.SCORE + gameState.getScore().getScore());
	}

	/**
	 * Starts the next level
	 */
	@Override
	public void goNextLevel() {
		// The level must advance before the ship controller is created, since that controller
		// keeps the ship it reads at construction.
		gameState.nextLevel();
		final GameController gameController = new GameController(mainFrame, gameState);
		final GamePanel gamePanel = new GamePanel(gameState);
		// These labels are rewritten on every frame by the game loop through setScore and
		// setLives.
		gamePanel.getScoreLabel().setText(TopWords.SCORE);
		gamePanel.getLivesLabel().setText(TopWords.LIVES + gameState.getShip().getLives());
		gameController.setView(gamePanel);
		gamePanel.requestFocusInWindow();
		gamePanel.addKeyListener(new ShipController(gameState));
		mainFrame.replacePanel(gamePanel);

	}

	/**
	 * Go to end - game over
	 */
	@Override
	public void end() {
		// Ending from the win screen leads to the same game over screen as losing, with the
		// current score.
		final GameOver gameOver = new GameOver();
		final GameOverController gameOverController = new GameOverController(mainFrame, gameState);
		gameOverController.setView(gameOver);
		mainFrame.replacePanel(gameOver);

	}

}
