package view;

/**
 * Lets the controller register for the menu's button actions.
 */
public interface MainMenuInterface {
    /**
     * attachObserver method
     * 
     * @param obs:
     *            the observer that manage the panel
     */
    public void attachObserver(MainMenu.MainMenuObserver obs);
}
