package view;

/**
 * Interface of Scores JPanel.
 */
public interface ScoresInterface {

    /**
     * @param obs : attach JPanel to observer
     */
    void attachObserver(Scores.ScoresObserver obs);
}
