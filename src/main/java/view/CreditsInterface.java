package view;

/**
 * View side of the credits screen; the controller uses it only to register for the back action.
 */
public interface CreditsInterface {

    /**
     * attachObserver method
     * 
     * @param obs:
     *            the observer that manage the panel
     */
    public void attachObserver(final Credits.CreditsObserver obs);

}
