package view;

import java.awt.Color;

import javax.swing.JLabel;

import model.IGameState;

/**
 * Game screen made of DrawPanel's drawing plus three text labels at fixed positions.
 */
public class GamePanel extends DrawPanel implements GamePanelInterface {

    private static final long serialVersionUID = 7089491939525695141L;
    private static final int LABEL_WIDTH = 150; // labels width size
    private static final int LABEL_HEIGHT = 15; // labels height size
    /**
     * Labels stack at y 2, 22 and 42, each 15 high, which leaves 5 pixels between them. From the
     * top the order is lives, score, level.
     */
    private static final int X = 2; // coordinates of label X axis
    private static final int Y_SCORE = 22; // coordinates of label Y axis
    private static final int Y_LIVES = 2; // coordinates of label Y axis
    private static final int Y_LEVEL = 42; // coordinates of label Y axis
    private GamePanelObserver observer;
    private final JLabel score;
    private final JLabel lives;
    private final JLabel level;

    public GamePanel(final IGameState model) {
        super(model);
        // No layout manager, so the labels keep the bounds set below.
        this.setLayout(null);
        this.setBackground(Color.BLACK);

        // Not modifiable score text field
        this.score = new JLabel(TopWords.SCORE);
        this.score.setHorizontalAlignment(JLabel.LEFT);
        this.score.setForeground(Color.CYAN);
        this.score.setBounds(X, Y_SCORE, LABEL_WIDTH, LABEL_HEIGHT);

        // Not modifiable lives text field
        this.lives = new JLabel(TopWords.LIVES);
        this.lives.setHorizontalAlignment(JLabel.LEFT);
        this.lives.setForeground(Color.GREEN);
        this.lives.setBounds(X, Y_LIVES, LABEL_WIDTH, LABEL_HEIGHT);

        // Not modifiable level text field
        this.level = new JLabel(TopWords.LEVEL);
        this.level.setHorizontalAlignment(JLabel.LEFT);
        this.level.setForeground(Color.ORANGE);
        this.level.setBounds(X, Y_LEVEL, LABEL_WIDTH, LABEL_HEIGHT);

        this.add(score);
        this.add(lives);
        this.add(level);
        // Focusable so the panel can take keyboard focus when MainFrame.replacePanel requests it.
        this.setFocusable(true);

    }

    @Override
    public void gameChanged() {
        // Only schedules a repaint; the drawing happens later, in paintComponent on the event
        // thread.
        this.repaint();
    }

    /**
     * Method that return the lives label of the panel
     */
    @Override
    public JLabel getLivesLabel() {
        return this.lives;
    }

    /**
     * Method that return the score label of the panel
     */
    @Override
    public JLabel getScoreLabel() {
        return this.score;
    }

    /**
     * Method that return the level label of the panel
     */
    @Override
    public JLabel getLevelLabel() {
        return this.level;
    }

    /**
     * Method that attach a observer to this view
     */
    @Override
    public void attachObserver(final GamePanelObserver obs) {
        this.observer = obs;

    }

    /**
     *
     * Observer interface that manage the view button actions
     *
     */
    public interface GamePanelObserver {
        /**
         * Method that notify the controller to update the panel.
         */
        public void updatePanel();

        /**
         * Method that notify the controller to set a score on the score label text
         */
        public void setScore();

        /**
         * Method that notify the controller to set the number of lives on the lives
         * label text
         */
        public void setLives();

        /**
         * Method that notify the controller to set the current level on the level label
         * text
         */
        public void setLevel();

        /**
         * Method that notify the controller a gameOver
         */
        public void gameOver();

        /**
         * Method that notify the controller when the player has won the game(finishes
         * all levels)
         */
        public void gameWon();
    }
}
