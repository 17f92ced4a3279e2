package controller;

import model.Abilities;
import model.AbilitySelect;

import utilities.AudioPlayer;

import view.MainFrameInterface;
import view.Options;
import view.OptionsInterface;

/**
 * Manages the options view: music, ability and return to the main menu.
 */
public class OptionController implements Options.OptionsObserver {
	private final MainFrameInterface mainFrame;
	private OptionsInterface options;
	
	/**
	 * Main frame is the JFrame which is use for updating the panel
	 * @param mainFrame the new main frame
	 */
	public OptionController(final MainFrameInterface mainFrame) {
		this.mainFrame=mainFrame;
	}
	
	/**
	 * Set the view of the application
	 * @param option the options view
	 */
	public void setView(final OptionsInterface option) {
		this.options=option;
		this.options.attachObserver(this);
	}
	
	/**
	 * The music of the application is on
	 */
	@Override
	public void musicON() {
		// The music setting lives in the shared audio player, so it holds across screens.
		AudioPlayer.getAudioPlayer().setMusicOn();
			}
	
	/**
	 * The music of the application is off
	 */
	@Override
	public void musicOFF() {
		AudioPlayer.getAudioPlayer().setMusicOff();	
	}
	
	/**
	 * Go to main menu
	 */
	@Override
	public void comeBackToMenu() {
		mainFrame.replacePanel(mainFrame.getMainMenu());
		
	}

	/**
	 * Selects the ship ability by its index
	 */
	@Override
	public void setAbility(final int selectedAbility) {
		// The index follows the declaration order of Abilities, so 0 selects the first constant;
		// an index outside 0 to length minus 1 throws ArrayIndexOutOfBoundsException.
		AbilitySelect.getAbilitySelect().setAbility(Abilities.values()[selectedAbility]);

	}
	
}
