package view;

import javax.swing.JLabel;

/**
 * What the controller uses from the game screen: the repaint trigger, observer registration and
 * the three status labels it writes.
 */
public interface GamePanelInterface {

    /**
     * Method that notify the update of a game
     */
    public void gameChanged();

    /**
     * Method to attach a observer to the gamePanel
     * 
     * @param obs:
     *            the observer attached to the panel
     */
    public void attachObserver(GamePanel.GamePanelObserver obs);

    /**
     * Method that return the lives label of the panel
     * 
     * @return the lives label
     */
    public JLabel getLivesLabel();

    /**
     * Method that return the score label of the panel
     * 
     * @return the score label
     */
    public JLabel getScoreLabel();

    /**
     * Method that return the level label of the panel
     * 
     * @return the level label
     */
    public JLabel getLevelLabel();
}
