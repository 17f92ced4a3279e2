package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 *
 * Credits panel that indicate the author of the game.
 *
 */
public class Credits extends JPanel implements CreditsInterface, ActionListener {

    private static final long serialVersionUID = -2355662197328658517L;
    /**
     * Must match the number of rows filled below, where indices 0 to 3 are set explicitly.
     */
    private static final int NUM_CREDITS = 4; // number of credits line
    private static final int FONT_SIZE = 20; // the size of the font used
    private static final int INSETS = 25; // used as padding
    private static final String ICON_PATH = "/images/credits.png"; // the path of the credits.png icon
    private final JPanel titlePanel;
    private final JPanel creditsPanel;
    private final JPanel backPanel;
    private final JLabel title;
    private final JLabel[] titles;
    private final JLabel[] authors;
    private final JButton back;
    private CreditsObserver observer; // the observer that control the button actions
    private final ImageIcon creditsIcon;

    /**
     * @construct the credits panel
     */
    public Credits() {
        setBackground(Color.BLACK);
        setLayout(new BorderLayout());

        /*
         * Create images, labels and panels
         */

        // load the credit.png icon
        creditsIcon = new ImageIcon(getClass().getResource(ICON_PATH));
        // create the title icon with the credits image
        title = new JLabel(creditsIcon);
        titlePanel = new JPanel();
        titlePanel.setBackground(Color.BLACK);

        // create the panel that will contain all the credits
        creditsPanel = new JPanel();
        creditsPanel.setBackground(Color.BLACK);
        creditsPanel.setLayout(new GridBagLayout());

        // create the back panel
        backPanel = new JPanel();
        backPanel.setBackground(Color.BLACK);

        // add the titlepanel
        titlePanel.add(title);

        /*
         * Create the labels for the credits
         */

        // create all the required labels(specified by the NUM_CREDITS),to the font and
        // title style
        titles = new JLabel[NUM_CREDITS];
        for (int i = 0; i < NUM_CREDITS; i++) {
            titles[i] = new JLabel();
            titles[i].setFont(new Font("Candara", Font.BOLD | Font.ITALIC, FONT_SIZE));
            titles[i].setForeground(Color.WHITE);
        }
        // do the same for the author label
        authors = new JLabel[NUM_CREDITS];
        for (int i = 0; i < NUM_CREDITS; i++) {
            authors[i] = new JLabel();
            authors[i].setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
            authors[i].setForeground(Color.BLUE);
        }

        // Each row pairs titles[i] in column 0 with authors[i] in column 1.
        titles[0].setText("Game developed by: ");
        authors[0].setText("Alex Morgan, Sam Rivera & Jordan Blake");

        titles[1].setText("View by: ");
        authors[1].setText("Sam Rivera");

        titles[2].setText("Controller: ");
        authors[2].setText("Jordan Blake");

        titles[3].setText("Model: ");
        authors[3].setText("Alex Morgan");

        // we create a gridbag layout to adjust the credits
        final GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        // The same constraints object is reused for every add. GridBagLayout keeps its own copy
        // per component, so changing gridx and gridy afterwards does not move earlier labels.
        gbc.gridy = 0;

        // add all the credits to the panel with auto layout
        for (int i = 0; i < NUM_CREDITS; i++) {
            gbc.gridx = 0;
            creditsPanel.add(titles[i], gbc);
            gbc.gridx = 1;
            creditsPanel.add(authors[i], gbc);
            // Moves to the next row; the fourth credit ends on gridy 3.
            gbc.gridy++;
        }

        // we add the back button to return to the menu and add the button to the panel
        back = new JButton(TopWords.BACK);
        back.addActionListener(this);
        backPanel.add(back);

        // add all the components
        add(titlePanel, BorderLayout.NORTH);
        // The credits grid takes the space left between the title above and the back button below.
        add(creditsPanel, BorderLayout.CENTER);
        add(backPanel, BorderLayout.SOUTH);
    }

    /**
     * Method that attach a observer to this view
     */
    @Override
    public void attachObserver(final CreditsObserver obs) {
        this.observer = obs;
    }

    /**
     * Method that implements the back button action
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        final Object buttonPressed = e.getSource();
        // The observer starts null, so attachObserver must be called before the button can be
        // pressed.
        if (back.equals(buttonPressed)) {
            observer.backCmd();
        }
    }

    /**
     * Observer interface that manage the view button actions
     */
    public interface CreditsObserver {
        /**
         * Method that indicate when the back button is pressed
         */
        public void backCmd();

    }

}
