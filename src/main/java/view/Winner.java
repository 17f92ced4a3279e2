/*
 * Shows the level-won screen: an image at the top, and in the centre a large red score label above
 * the next-level and end buttons. The score label starts with only the "Score: " prefix and is
 * exposed through getScore, so the caller writes the actual value into it. Button clicks are
 * forwarded to the WinnerObserver set by attachObserver.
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

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * 
 * JPanel view that indicates you have won.
 * 
 */

public class Winner extends JPanel implements WinnerInterface, ActionListener {

    private static final long serialVersionUID = 2642793101848951456L;
    private static final int FONT_SIZE = 40;
    private static final int INSETS = 10;
    private static final String ICON_PATH = "/images/levelWon.png";
    private final JButton end, nextLevel;
    private final JPanel titlePanel, centerPanel;
    private final JLabel topLabel;
    // score value to show the user
    private final JLabel score;
    private final ImageIcon levelWon;
    private WinnerObserver observer;

    public Winner() {
        this.setLayout(new BorderLayout());
        this.setBackground(Color.BLACK);

        titlePanel = new JPanel();
        centerPanel = new JPanel();
        titlePanel.setBackground(Color.BLACK);
        titlePanel.setLayout(new FlowLayout());
        centerPanel.setBackground(Color.BLACK);
        centerPanel.setLayout(new GridBagLayout());

        // obtain the image by resources folder
        this.levelWon = new ImageIcon(this.getClass().getResource(ICON_PATH));

        this.topLabel = new JLabel(levelWon);
        this.topLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titlePanel.add(topLabel);

        // Holds just the prefix until a caller replaces its text through getScore.
        this.score = new JLabel(TopWords.SCORE);
        this.score.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
        this.score.setForeground(Color.RED);

        this.end = new JButton(TopWords.END);
        this.nextLevel = new JButton(TopWords.NEXT_LEVEL);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridy = 0;
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        gbc.fill = GridBagConstraints.HORIZONTAL;

        centerPanel.add(this.score, gbc);
        // gridy jumps from 0 to 3, leaving rows 1 and 2 empty; GridBagLayout gives empty rows no
        // height, so the buttons still sit just below the score, separated only by the insets.
        gbc.gridy += 3;
        centerPanel.add(this.nextLevel, gbc);
        gbc.gridy++;
        centerPanel.add(this.end, gbc);

        this.add(titlePanel, BorderLayout.NORTH);
        this.add(centerPanel, BorderLayout.CENTER);
        this.nextLevel.addActionListener(this);
        this.end.addActionListener(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachObserver(WinnerObserver obs) {
        this.observer = obs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JLabel getScore() {
        // Returns the live label itself, so a setText on it changes what this panel displays.
        return this.score;
    }

    /**
     * Listener for JButton nextLevel and end.
     * 
     * {@inheritDoc}
     */

    @Override
    public void actionPerformed(ActionEvent e) {
        Object buttonPressed = e.getSource();
        // The source is compared to each button, so the observer is called only for these two.
        if (this.nextLevel.equals(buttonPressed)) {
            this.observer.goNextLevel();
        } else if (this.end.equals(buttonPressed)) {
            this.observer.end();
        }
    }

    public interface WinnerObserver {

        void goNextLevel();

        void end();
    }
}
