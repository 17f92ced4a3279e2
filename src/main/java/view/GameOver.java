package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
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
 * GameOver panel shown at the end of the game.
 *
 */
public class GameOver extends JPanel implements ActionListener, GameOverInterface {

    private static final long serialVersionUID = -7203751002394949084L;
    private static final int FONT_SIZE = 40; // the size of the font used
    private static final int INSETS = 8; // used as padding
    private static final String ICON_PATH = "/images/gameOverImage.png";
    private final JButton replay;
    private final JButton back;
    private final JButton saveScore;
    private final JPanel titlePanel;
    private final JPanel centerPanel;
    private final JLabel score;
    private final JLabel logoLabel;
    private final ImageIcon gameOverImage;
    private GameOverObserver observer; // observer that will manage the panel

    /**
     * Builds the logo row at the top and, below it, a centred column with the score label and
     * three buttons.
     */
    public GameOver() {
        super();

        /*
         * Panels
         */

        // set background and layout
        setBackground(Color.BLACK);
        setLayout(new BorderLayout());

        // set titlepanel
        titlePanel = new JPanel(new FlowLayout());
        titlePanel.setBackground(Color.BLACK);

        // set centerpanel with GridBagLayout to center the labels
        centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setBackground(Color.BLACK);

        /*
         * Label
         */

        // set the gameOver image label
        gameOverImage = new ImageIcon(getClass().getResource(ICON_PATH));
        logoLabel = new JLabel(gameOverImage);
        titlePanel.add(logoLabel);

        // score label to indicate the score of the player
        score = new JLabel(TopWords.SCORE);
        // Starts as a bare prefix; the controller fills in the number through getScoreLabel.
        score.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
        score.setForeground(Color.RED);

        /*
         * Add the buttons and their action listener
         */

        replay = new JButton(TopWords.REPLAY);
        replay.addActionListener(this);

        back = new JButton(TopWords.BACK);
        back.addActionListener(this);

        // button that is used to save your score in it
        saveScore = new JButton(TopWords.SAVE_SCORE);
        saveScore.addActionListener(this);

        // we add the gridconstraints to manage the autolayout
        final GridBagConstraints gbc = new GridBagConstraints();
        // Rows from top: score 0, save 1, play again 2, back 3.
        gbc.gridy = 0;
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        // Horizontal fill stretches the label and buttons to the width of the widest one.
        gbc.fill = GridBagConstraints.HORIZONTAL;
        // The constraints are copied on each add, so bumping gridy afterwards only affects the
        // next component.
        centerPanel.add(score, gbc);
        gbc.gridy++;

        centerPanel.add(saveScore, gbc);
        gbc.gridy++;
        centerPanel.add(replay, gbc);
        gbc.gridy++;
        centerPanel.add(back, gbc);

        /*
         * add the panel
         */

        add(titlePanel, BorderLayout.NORTH);
        add(centerPanel, BorderLayout.CENTER);
    }

    /**
     * Method that return the save score button
     */
    @Override
    public JButton getSaveScoreButton() {
        // Exposed so the controller can change the button's state directly.
        return this.saveScore;
    }

    /**
     * Method that return the score label of the panel
     */
    @Override
    public JLabel getScoreLabel() {
        return this.score;
    }

    /**
     * Method that attach a observer to this view
     */
    @Override
    public void attachObserver(final GameOverObserver obs) {
        this.observer = obs;
    }

    /**
     * Method that implements all the button actions
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        final Object buttonPressed = e.getSource();
        // The observer starts null, so attachObserver must run before any button is pressed.
        if (replay.equals(buttonPressed)) {
            this.observer.playAgain();
        } else if (back.equals(buttonPressed)) {
            this.observer.comeBackToMenu();
        } else if (saveScore.equals(buttonPressed)) {
            this.observer.saveScore();
        }
    }

    /**
     * Observer interface that manage gameOver button action
     *
     */
    public interface GameOverObserver {
        /**
         * Method that notify the controller when the player wants to continue to play
         */
        public void playAgain();

        /**
         * Method that notify the controller if the player wants to save his score in
         * the ranking
         */
        public void saveScore();

        /**
         * Method that notify the controller if the player want to return back to menu
         */
        public void comeBackToMenu();
    }

}
