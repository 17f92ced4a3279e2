package view;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * What the controller needs from the game over screen: observer registration and the two
 * components whose state it sets.
 */
public interface GameOverInterface {

    /**
     * attachObserver method
     * 
     * @param obs:
     *            the observer that manage the panel
     */
    public void attachObserver(GameOver.GameOverObserver obs);

    /**
     * Method that return the save score button
     * 
     * @return the savescore button
     */
    public JButton getSaveScoreButton();

    /**
     * Method that return the score label of the panel
     * 
     * @return the score label
     */
    public JLabel getScoreLabel();

}
