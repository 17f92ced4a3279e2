/*
 * Shows a centred, fixed-size window, visible as soon as it is built, where the player types a
 * name for the score. The name field starts with a default text. Pressing Enter in the field and
 * clicking OK both call the observer's saveScore, and a PlayerNameException from it becomes an
 * error dialog. The close button calls the observer's back. The title-bar close is ignored, so the
 * window closes only through the observer, which can reach it via getFrame and read the name via
 * getTextField.
 */
package view;

import exceptions.PlayerNameException;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import model.Score;

/**
 * Frame for entering the player name and saving the score.
 */
public class SaveScore extends JFrame implements SaveScoreInterface, ActionListener, KeyListener {

    private static final long serialVersionUID = 1662382812798086923L;
    private static final int WIDTH = 400;
    private static final int HEIGHT = 200;
    private static final int INSETS = 10;
    private static final int FONT_SIZE = 22;
    private static final int NUM_CHAR = 15;
    /**
     * A field initializer, so the screen size is already known when the constructor centres the
     * window.
     */
    private final Dimension dim = this.getToolkit().getScreenSize();
    private final JPanel panel;
    private final JLabel title;
    private final JTextField name;
    private final JButton ok, back;
    private SaveScoreObserver observer;
    private final int x;
    private final int y;

    /**
     * @param score score to be saved
     */
    public SaveScore(final Score score) {
        this.setSize(WIDTH, HEIGHT);
        // Centres the window; on a 1920x1080 screen x = (1920 - 400) / 2 = 760 and y = (1080 -
        // 200) / 2 = 440.
        this.x = (dim.width - WIDTH) / 2;
        this.y = (dim.height - HEIGHT) / 2;
        this.setLocation(x, y);
        this.setResizable(false);
        // The title-bar close button does nothing; dismissing the frame is left to the observer.
        this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        this.setTitle("Save your Score");
        this.panel = new JPanel(new GridBagLayout());
        this.panel.setBackground(Color.BLACK);
        this.title = new JLabel(TopWords.ENTER_PLAYER_NAME);
        this.title.setForeground(Color.RED);
        this.title.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));
        // NUM_CHAR sets the field's display width in columns, not a limit on how many characters
        // can be typed.
        this.name = new JTextField(TopWords.PLAYER, NUM_CHAR);
        this.ok = new JButton(TopWords.OK);
        this.back = new JButton("Close pop up");

        // Grid: title at (0,0), name field at (0,1), OK at (1,1), close button at (1,2), so the
        // buttons stack in the right column.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridy = 0;
        gbc.gridx = 0;
        this.panel.add(this.title, gbc);
        gbc.gridy++;
        this.panel.add(this.name, gbc);
        gbc.gridx++;
        this.panel.add(this.ok, gbc);
        gbc.gridy++;
        this.panel.add(this.back, gbc);

        this.ok.addActionListener(this);
        this.back.addActionListener(this);
        this.name.addKeyListener(this);
        this.getContentPane().add(panel);
        this.setVisible(true);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JFrame getFrame() {
        return this;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public JTextField getTextField() {
        return this.name;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachObserver(final SaveScoreObserver obs) {
        this.observer = obs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void keyPressed(final KeyEvent arg) {
        // Enter in the name field saves just as OK does, and shows the empty-name message for a
        // PlayerNameException only.
        if (arg.getKeyCode() == KeyEvent.VK_ENTER) {
            try {
                this.observer.saveScore();
            } catch (PlayerNameException ex) {
                // Only PlayerNameException is caught here; any other exception from saveScore is
                // left to propagate out of the key handler.
                JOptionPane.showMessageDialog(null, TopWords.EMPTY_NAME, TopWords.ERROR, JOptionPane.ERROR_MESSAGE);
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void keyReleased(final KeyEvent arg) {

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void keyTyped(final KeyEvent arg) {

    }

    /**
     * Listener for JButton ok and back.
     * 
     * @param e : event on button
     * 
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        Object buttonPressed = e.getSource();
        // Same save path as the Enter key, so both ways of confirming behave alike.
        if (this.ok.equals(buttonPressed)) {
            try {
                this.observer.saveScore();
            } catch (PlayerNameException ex) {
                JOptionPane.showMessageDialog(null, TopWords.EMPTY_NAME, TopWords.ERROR, JOptionPane.ERROR_MESSAGE);
            }
        } else if (this.back.equals(buttonPressed)) {
            this.observer.back();
        }
    }

    /**
     * Implemented by the controller; saveScore signals a rejected name by throwing
     * PlayerNameException, which the frame turns into a dialog.
     */
    public interface SaveScoreObserver {

        /**
         * @throws PlayerNameException exception
         */
        void saveScore() throws PlayerNameException;

        /**
         * Called when the close button is pressed.
         */
        void back();
    }
}
