package controller;

import model.IGameState;

import view.GameOver;
import view.GameOverInterface;
import view.GamePanel;
import view.MainFrameInterface;
import view.SaveScore;
import view.TopWords;

/**
 * The Class GameOverController. Manages the end of the game.
 */
public class GameOverController implements GameOver.GameOverObserver {
	private final MainFrameInterface mainFrame;
	private GameOverInterface gameOver;
	private final IGameState gameState;

	/**
	 * Constructor with 2 parameter the main frame and the game state.
	 *
	 * @param mainFrame is the JFrame which is use for updating the panel
	 * @param gameState data structure for the state of the game
	 */
	public GameOverController(final MainFrameInterface mainFrame, final IGameState gameState) {
		this.mainFrame = mainFrame;
		this.gameState = gameState;
	}

	/**
	 * set the view for the game over screen
	 *
	 * @param gameOver the new view
	 */
	public void setView(GameOverInterface gameOver) {
		this.gameOver = gameOver;
		this.gameOver.attachObserver(this);
		// The score text is read once here, so it shows the score held when the game ended.
		this.gameOver.getScoreLabel().setText(TopWords.SCORE + gameState.getScore().getScore());
	}

	/**
	 * Play again, start back the game
	 */
	@Override
	public void playAgain() {
		// State is reset before the panel and the ship controller are built, because the ship
		// controller keeps the ship it finds at construction.
		gameState.newGame();
		final GameController gameController = new GameController(mainFrame, gameState);
		final GamePanel gamePanel = new GamePanel(gameState);
		gameController.setView(gamePanel);
		// Focus is requested so the panel receives the key events handled by ShipController.
		gamePanel.requestFocusInWindow();
		gamePanel.addKeyListener(new ShipController(gameState));
		mainFrame.replacePanel(gamePanel);
	}

	/**
	 * Come back to menu
	 */
	@Override
	public void comeBackToMenu() {
		mainFrame.replacePanel(mainFrame.getMainMenu());

	}

	/**
	 * Opens the window for saving the score
	 */
	@Override
	public void saveScore() {
		// The score window is given this game over view so it can disable the save button after a
		// successful save.
		final SubmitScoreController submitScoreController = new SubmitScoreController(gameOver, gameState);
		final SaveScore saveScore = new SaveScore(gameState.getScore());
		submitScoreController.setView(saveScore);

	}

}
