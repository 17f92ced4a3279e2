package model;

import java.io.Serializable;

/**
 * Serializable with a fixed serialVersionUID; changing fields alters the stored form read back by
 * HighScore.
 */
public class Score implements Serializable, Comparable<Score> {

	private static final long serialVersionUID = -3389679106828182732L;

	private static final int DEF_VALUE = 0;

	/**
	 * Starts empty and is kept by reset, which clears only the count.
	 */
	private String name;
	private int count;

	/**
	 * Creates a new instance of this class.
	 */
	public Score() {
		this.name = "";
		this.count = DEF_VALUE;
	}

	/**
	 * Adds the specified amount to the current score.
	 * 
	 * @param value
	 *            amount to add
	 */
	public void increase(final int value) {
		this.count += value;
	}

	/**
	 * Set the score to the specified value.
	 * 
	 * @param score
	 *            value to set
	 */
	public void setScore(final int score) {
		this.count = score;
	}

	/**
	 * Sets the name of the player.
	 * 
	 * @param playerName
	 *            name of the player of this score
	 */
	public void setName(final String playerName) {
		this.name = playerName;
	}

	/**
	 * Resets the score to its default value.
	 */
	public void reset() {
		this.count = DEF_VALUE;
	}

	/**
	 * Return the current score (count value).
	 * 
	 * @return current score
	 */
	public int getScore() {
		return this.count;
	}

	/**
	 * Return the name of the current player.
	 * 
	 * @return player name of this score
	 */
	public String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name + ": " + this.count;
	}

	@Override
	public int compareTo(final Score other) {
		// Reversed order: higher counts sort first, so 30 against 10 returns -1. Equal counts
		// compare equal regardless of name.
		if (this.count < other.getScore()) {
			return 1;
		} else if (this.count > other.getScore()) {
			return -1;
		} else {
			return 0;
		}
	}
}
