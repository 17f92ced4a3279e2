package controller;

import exceptions.PlayerNameException;

import model.HighScore;
import model.IGameState;
import model.Score;

import view.GameOverInterface;
import view.SaveScore;
import view.SaveScoreInterface;

/**
 * The Class SubmitScoreController.
 */
public class SubmitScoreController implements SaveScore.SaveScoreObserver {
	private static final int MAX_NAME_LENGTH = 20;
	private SaveScoreInterface subScore;
	private final GameOverInterface gameOver;
	private final IGameState gameState;

	/**
	 * Instantiates a new submit score controller.
	 *
	 * @param gameOver the game over
	 * @param gameState the game state
	 */
	public SubmitScoreController(final GameOverInterface gameOver, final IGameState gameState) {
		this.gameOver = gameOver;
		this.gameState = gameState;
	}

	/**
	 * Sets the view.
	 *
	 * @param submitScoreInterface has the new scores view
	 */
	public void setView(SaveScoreInterface submitScoreInterface) {
		subScore = submitScoreInterface;
		subScore.attachObserver(this);
	}

	/**
	 * Save score.
	 *
	 * @throws PlayerNameException the player name exception
	 */
	@Override
	public void saveScore() throws PlayerNameException {

		final Score score = gameState.getScore();

		String name = subScore.getTextField().getText();
		// Blank or whitespace-only names throw PlayerNameException, and nothing is saved.
		if (name.trim().isEmpty()) {
			throw new PlayerNameException();
		}
		// Names of 20 characters or more are cut to the first 20, so a 25-character name keeps
		// characters 0 to 19; the untrimmed text is used, so spaces count.
		if (name.length() >= MAX_NAME_LENGTH) {
			name = name.substring(0, MAX_NAME_LENGTH);
		}

		score.setName(name);
		HighScore.getHighScore().add(score);
		HighScore.getHighScore().save();
		// Disabling the button stops the same score from being added again from this game over
		// screen.
		gameOver.getSaveScoreButton().setEnabled(false);
		subScore.getFrame().dispose();

	}

	/**
	 * Go back in the view
	 */
	@Override
	public void back() {
		subScore.getFrame().dispose();

	}

}
