package view;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * Interface of saveScore frame.
 */
public interface SaveScoreInterface {

    /**
     * @return JFrame
     */
    JFrame getFrame();

    /**
     * @return textField
     */
    JTextField getTextField();

    /**
     * @param obs : attach frame to observer
     */
    void attachObserver(SaveScore.SaveScoreObserver obs);
}
