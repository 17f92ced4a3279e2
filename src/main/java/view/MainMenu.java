package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 *
 * MainMenu panel which contains buttons and title.
 *
 */
public class MainMenu extends JPanel implements ActionListener, MainMenuInterface {

    private static final long serialVersionUID = 265752217386842941L;
    private static final int INSETS = 10; // used to create padding between objects
    private final JButton start;
    private final JButton quit;
    private final JButton option;
    private final JButton highscore;
    private final JButton credits;
    private final JPanel buttonPanel;
    private final JPanel titlePanel;
    private MainMenuObserver observer; // the observer that will manage the button actions

    /**
     * @construct the main menu panel,it contains a titlepanel,a label image that
     *            acts as a title and a button panel which contains all the buttons
     */
    public MainMenu() {
        // The title fills the centre and the buttons sit at the bottom in one column.
        super();
        this.setBackground(Color.BLACK);
        this.setLayout(new BorderLayout());

        // creation of the title panel
        this.titlePanel = new TitlePanel();

        /*
         * Button set
         */

        // create the panel that will contains all the main menu buttons with
        // GridBagLayout to center the buttons
        buttonPanel = new JPanel();
        buttonPanel.setBackground(Color.BLACK);
        buttonPanel.setLayout(new GridBagLayout());

        // creation of all the buttons
        start = new JButton(TopWords.START_GAME_BUTTON);
        quit = new JButton(TopWords.QUIT_GAME_BUTTON);
        option = new JButton(TopWords.OPTIONS);
        highscore = new JButton(TopWords.HIGHSCORES);
        credits = new JButton(TopWords.CREDITS);

        // creation of the constraints that we use to adapt the buttons in grid
        // to the panel
        final GridBagConstraints gbc = new GridBagConstraints();
        // Rows from top: start 0, options 1, highscores 2, credits 3, quit 4. The order on screen
        // follows the gridy values, not the order of declaration.
        gbc.gridy = 0;
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);// used as padding
        // Horizontal fill gives all buttons the width of the widest label.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        buttonPanel.add(start, gbc);
        gbc.gridy++;
        buttonPanel.add(option, gbc);
        gbc.gridy++;
        buttonPanel.add(highscore, gbc);
        gbc.gridy++;
        buttonPanel.add(credits, gbc);
        gbc.gridy++;
        buttonPanel.add(quit, gbc);

        // add all the components
        this.add(titlePanel, BorderLayout.CENTER);
        this.add(buttonPanel, BorderLayout.SOUTH);

        // add the action to the listener
        start.addActionListener(this);
        quit.addActionListener(this);
        highscore.addActionListener(this);
        option.addActionListener(this);
        credits.addActionListener(this);

    }

    @Override
    public void actionPerformed(final ActionEvent e) {
        final Object buttonPressed = e.getSource();

        // The observer starts null, so attachObserver must run before a button can be pressed.
        if (start.equals(buttonPressed)) {
            observer.startGameCommand();
        } else if (quit.equals(buttonPressed)) {
            observer.quitCommand();
        } else if (option.equals(buttonPressed)) {
            observer.option();
        } else if (credits.equals(buttonPressed)) {
            observer.credits();
        } else if (highscore.equals(buttonPressed)) {
            observer.highscore();
        }

    }

    /**
     * Method that attach a observer to this view
     */
    @Override
    public void attachObserver(final MainMenuObserver obs) {
        this.observer = obs;
    }

    /**
     * Observer interface,manage menu button action
     */
    public interface MainMenuObserver {
        /**
         * Method that manage the start button action
         */
        public void startGameCommand();

        /**
         * Method that manage the quit button action
         */
        public void quitCommand();

        /**
         * Method that manage the option button action
         */
        public void option();

        /**
         * Method that manage the highscore button action
         */
        public void highscore();

        /**
         * Method that manage the credits button action
         */
        public void credits();
    }

}
