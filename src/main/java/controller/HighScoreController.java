package controller;

import model.HighScore;

import view.MainFrameInterface;
import view.Scores;
import view.ScoresInterface;

/**
 * Manages the high score view
 */
public class HighScoreController implements Scores.ScoresObserver {
	private final MainFrameInterface mainFrame;
	private ScoresInterface highScore;

	/**
	 * Constructor with a main frame to show the high score
	 * 
	 * @param mainFrame main frame of the game
	 */
	public HighScoreController(final MainFrameInterface mainFrame) {
		this.mainFrame = mainFrame;

	}

	/**
	 * Set the view
	 * 
	 * @param highScore view for the high score in the game
	 */
	public void setView(ScoresInterface highScore) {
		this.highScore = highScore;
		this.highScore.attachObserver(this);
	}

	/**
	 * Go back to the menu
	 */
	@Override
	public void backToMenu() {
		mainFrame.replacePanel(mainFrame.getMainMenu());

	}

	/**
	 * Reset the scores and show a fresh view
	 */
	@Override
	public void resetScores() {
		// The shared store is cleared first, then a new view and controller are built so the list
		// is read after the reset.
		HighScore.getHighScore().reset();
		final Scores newScore = new Scores();
		final HighScoreController highScoreController = new HighScoreController(mainFrame);
		highScoreController.setView(newScore);
		mainFrame.replacePanel(newScore);

	}

}
