/*
 * Shows the high-score table as a black BorderLayout panel: a title image at the top, the score
 * lines in the centre, and back and reset buttons at the bottom. Scores are read once, at
 * construction, from the HighScore singleton. At most the first ten are shown, each prefixed with
 * its rank; an empty list shows a single red message instead. Both buttons are forwarded to the
 * ScoresObserver set by attachObserver. Nothing in this class rebuilds the labels after
 * construction, so showing a reset table needs a new panel.
 */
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
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import model.HighScore;
import model.Score;

/**
 * 
 * JPanel contains the list of high scores; player can decide to go back to menu
 * or reset the scores.
 * 
 */

public class Scores extends JPanel implements ActionListener, ScoresInterface {

    private static final long serialVersionUID = -7276566432469495522L;
    /**
     * Cap on displayed entries; scores beyond the tenth are loaded but not shown.
     */
    private static final int NUMBER_OF_SCORES = 10;
    private static final int FONT_SIZE = 17;
    private static final int INSETS = 4;
    private static final String ICON_PATH = "/images/highscores.png";
    /**
     * JButtons for going back to the menu and for resetting the high scores.
     */
    private final JButton backToMenu, resetScores;
    /**
     * JPanel top which contain the JLabel title, JPanel intermediate which contain the
     * JLabels who indicate high scores and a JPanel which contain the two JButton.
     */
    private final JPanel topPanel, scoresPanel, buttonPanel;
    /**
     * JLabel used for the high scores title
     */
    private final JLabel title;
    private final List<Score> scoresList;
    private final List<JLabel> labels;
    private ScoresObserver observer;
    private final ImageIcon highScores;

    public Scores() {

        this.setLayout(new BorderLayout());
        this.setBackground(Color.BLACK);

        this.topPanel = new JPanel(new FlowLayout());
        this.topPanel.setBackground(Color.BLACK);
        this.highScores = new ImageIcon(this.getClass().getResource(ICON_PATH));
        this.title = new JLabel(highScores);
        this.topPanel.add(title);

        this.scoresPanel = new JPanel(new GridBagLayout());
        this.scoresPanel.setBackground(Color.BLACK);
        this.buttonPanel = new JPanel(new FlowLayout());
        this.buttonPanel.setBackground(Color.BLACK);

        GridBagConstraints gbc = new GridBagConstraints();

        gbc.gridy = 0;
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        // loads the saved high scores
        this.scoresList = HighScore.getHighScore().load();
        this.labels = new ArrayList<>();
        // i is the rank shown on screen; the pre-increment at 540 makes the first entry 1.
        int scoreIndex, i = 0;

        if (!this.scoresList.isEmpty()) {
            for (Score s : this.scoresList) {
                // indexOf gives the list position of s, which is used both to stop after ten
                // entries and to fetch the label just added at that same index.
                scoreIndex = this.scoresList.indexOf(s);
                if (scoreIndex < NUMBER_OF_SCORES) {
                    // For the third score, scoreIndex is 2 and i becomes 3, so the label reads "3°
                    // " followed by the score's toString.
                    this.labels.add(new JLabel(++i + "\u00b0 " + s.toString()));
                    this.labels.get(scoreIndex)
                            .setForeground(Color.WHITE);
                    this.labels.get(scoreIndex)
                            .setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
                    this.scoresPanel.add(labels.get(scoreIndex), gbc);
                    // Each shown score moves one row down in the single grid column.
                    gbc.gridy++;
                }
            }
        } else {
            // Empty case: one red label at index 0 instead of any score rows.
            this.labels.add(new JLabel(TopWords.SCORE_EMPTY));
            this.labels.get(0).setForeground(Color.RED);
            this.labels.get(0).setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
            this.scoresPanel.add(this.labels.get(0), gbc);
        }

        this.backToMenu = new JButton(TopWords.BACK);
        this.resetScores = new JButton(TopWords.RESET);
        this.buttonPanel.setBackground(Color.BLACK);
        this.buttonPanel.add(backToMenu);
        this.buttonPanel.add(resetScores);

        this.add(this.topPanel, BorderLayout.NORTH);
        this.add(this.scoresPanel, BorderLayout.CENTER);
        this.add(this.buttonPanel, BorderLayout.SOUTH);

        this.backToMenu.addActionListener(this);
        this.resetScores.addActionListener(this);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachObserver(ScoresObserver obs) {
        this.observer = obs;
    }


    /**
     * Listener for JButton backToMenu and resetScores.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object pressed = e.getSource();
        // The source is compared to each button, so only these two buttons trigger the observer.
        if (this.backToMenu.equals(pressed)) {
            this.observer.backToMenu();
        } else if (this.resetScores.equals(pressed)) {
            this.observer.resetScores();
        }
    }

    /**
     * Implemented by the controller to leave the screen or clear the stored scores.
     */
    public interface ScoresObserver {
        /**
         * Go back to previous JPanel.
         */
        void backToMenu();

        /**
         * Reset the high scores.
         */
        void resetScores();
    }
}
