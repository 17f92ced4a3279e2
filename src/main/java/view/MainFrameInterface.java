package view;

import javax.swing.JPanel;

/**
 * What the controller uses to switch screens.
 */
public interface MainFrameInterface {

    /**
     * This method returns the main menu of the game.
     * 
     * @return an object mainmenu
     */
    public MainMenu getMainMenu();

    /*
     * This method remove all the content add at it and insert a new JPanel
     * 
     * @param panel: the panel that is added instead of the current one
     */
    public void replacePanel(JPanel panel);
}
