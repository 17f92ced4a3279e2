package controller;

import view.Credits;
import view.CreditsInterface;
import view.MainFrameInterface;

/**
 * Manages the credits
 */
public class CreditsController implements Credits.CreditsObserver {
	private final MainFrameInterface mainFrame;
	private CreditsInterface credits;

	/**
	 * Main frame is the JFrame which is use for updating the panel
	 * 
	 * @param mainFrame the new main frame
	 */
	public CreditsController(MainFrameInterface mainFrame) {
		this.mainFrame = mainFrame;
	}

	/**
	 * Set the view of the application
	 * 
	 * @param credits the new credits
	 */
	public void setView(CreditsInterface credits) {
		this.credits = credits;
		// Registering this controller lets the credits view call backCmd, which puts the frame's
		// shared main menu back on screen.
		this.credits.attachObserver(this);
	}

	/**
	 * Go back to the menu
	 */
	@Override
	public void backCmd() {
		mainFrame.replacePanel(mainFrame.getMainMenu());
	}

}
