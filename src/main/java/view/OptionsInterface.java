package view;

/**
 * Interface of options JPanel.
 * 
 */

public interface OptionsInterface {

    /**
     * @param obs attach JPanel to observer
     */
    void attachObserver(Options.OptionsObserver obs);

    /**
     * @param selectedAbility the ability
     */
    void setAbility(int selectedAbility);
}
