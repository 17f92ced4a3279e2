package model;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import utilities.HighScoreList;

/**
 * Class holding all highscores.
 *
 */
public final class HighScore implements Serializable {

	private static final long serialVersionUID = 9127109418926971383L;

	private static final String FILE_PATH = "highscore.data";

	private static final File FILE = new File(FILE_PATH);

	private List<Score> scoreList;

	/**
	 * Transient, so it is left out when a HighScore is serialized.
	 */
	private final transient HighScoreList<Score> scoreManager;

	/**
	 * Created at class load, so getHighScore never returns null.
	 */
	private static HighScore instance = new HighScore();

	private HighScore() {
		this.scoreList = new ArrayList<Score>();
		this.scoreManager = new HighScoreList<Score>(FILE);
	}

	/**
	 * Get the only instance of this class.
	 * 
	 * @return the only instance of this class
	 */
	public static HighScore getHighScore() {
		return instance;
	}

	/**
	 * Load the stored list and sort it.
	 * 
	 * @return the filled list
	 */
	public List<Score> load() {
		// A null result is treated as no stored scores.
		this.scoreList = this.scoreManager.readList();

		if (this.scoreList != null) {
			// Uses Score.compareTo, so the highest count comes first.
			this.scoreList.sort((a, b) -> a.compareTo(b));
		} else {
			this.scoreList = new ArrayList<Score>();
		}

		return this.scoreList;
	}

	/**
	 * Add element to list.
	 * 
	 * @param score
	 *            to add to the highscore list
	 */
	public void add(final Score score) {
		// Rereads stored scores first, so unsaved entries in memory are replaced; the added list
		// is not sorted.
		this.scoreList = this.scoreManager.readList();
		if (this.scoreList == null) {
			this.scoreList = new ArrayList<Score>();
		}
		this.scoreList.add(score);

		this.save();
	}

	/**
	 * Prepare the list for storage.
	 */
	public void save() {
		this.scoreManager.writeList(this.scoreList);
	}

	/**
	 * Reset all the scores.
	 */
	public void reset() {
		// Acts through the manager only; scoreList in this object is not touched.
		this.scoreManager.reset();
	}
}
