package view;

import javax.swing.JLabel;

/**
 * Interface of Winner JPanel.
 * 
 */

public interface WinnerInterface {

    /**
     * 
     * @return the score
     */
    JLabel getScore();

    /**
     * @param obs : attach JPanel to observer
     */
    void attachObserver(Winner.WinnerObserver obs);
}
