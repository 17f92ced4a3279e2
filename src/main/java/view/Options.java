/*
 * Builds the settings screen as a black BorderLayout panel with three parts: a title image at the
 * top, a GridBagLayout grid in the centre, and a back button at the bottom. The grid holds the
 * music ON/OFF pair, an ability combo box and six fixed command labels. User actions are forwarded
 * to the single OptionsObserver stored by attachObserver. The radio buttons and the back button go
 * through actionPerformed, and the combo box goes through an anonymous listener that calls
 * setAbility. Every handler calls the observer directly, so attachObserver must run before the
 * user touches any control.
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

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import model.Abilities;

import utilities.AudioPlayer;

/**
 * 
 * JPanel where user chooses settings for the game, in particular music and
 * ability, and sees the commands.
 * 
 */

public class Options extends JPanel implements ActionListener, OptionsInterface {

    private static final long serialVersionUID = -620982803004476594L;
    private static final int FONT_SIZE = 16;
    private static final int INSETS = 8;
    private static final int COMMAND_INSETS = 2;
    /**
     * Sizes the commands array and both loops over it; the texts at 120-125 fill indices 0 to 5,
     * so changing this count needs matching texts.
     */
    private static final int NUM_COMMANDS = 6;
    /**
     * The leading slash makes getResource look the image up from the classpath root rather than
     * from this class's package.
     */
    private static final String ICON_PATH = "/images/options.png";
    private final JButton back;
    /**
     * JRadioButton for setting ON or OFF the music.
     */
    private final JRadioButton on, off;
    /**
     * JPanel that contains the JLabel option
     */
    private final JPanel titlePanel;
    /**
     * JPanel that contains the settings and the commands.
     */
    private final JPanel centerPanel;
    /**
     * JPanel that contains JButton back.
     */
    private final JPanel backPanel;
    /**
     * JLabel showing the options image inside titlePanel.
     */
    private final JLabel optionsLabel;
    /**
     * JLabel for indicate music, ability and commands sections.
     */
    private final JLabel music, ability, command;
    /**
     * Filled with six styled labels in the constructor, then placed one per grid row under the
     * commands heading.
     */
    private final JLabel[] commands;
    /**
     * Built from Abilities.values(), so a selected index is the position of that constant in
     * values(); that index is what reaches the observer.
     */
    private final JComboBox abilities;
    /**
     * Stays null until attachObserver is called; setAbility and actionPerformed use it without a
     * check.
     */
    private OptionsObserver observer;
    private final ImageIcon option;

    public Options() {
        this.setBackground(Color.BLACK);
        this.setLayout(new BorderLayout());

        this.titlePanel = new JPanel(new FlowLayout());
        this.titlePanel.setBackground(Color.BLACK);
        this.option = new ImageIcon(this.getClass().getResource(ICON_PATH));
        this.optionsLabel = new JLabel(this.option);
        this.titlePanel.add(this.optionsLabel);

        this.centerPanel = new JPanel(new GridBagLayout());
        this.centerPanel.setBackground(Color.BLACK);
        GridBagConstraints gbc = new GridBagConstraints();

        this.music = new JLabel(TopWords.MUSIC + ":    ");
        this.music.setForeground(Color.WHITE);
        this.music.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));

        // The radio buttons share a ButtonGroup, so a click on the selected one keeps it selected.
        // Their initial state mirrors the AudioPlayer music state, so exactly one starts selected.
        this.on = new JRadioButton(TopWords.ON, false);
        // The music state is read only here, at construction, so the radio buttons show the
        // AudioPlayer state as it was when this panel was built.
        if (AudioPlayer.getAudioPlayer().getMusicState()) {
            on.setSelected(true);
        }
        this.on.setActionCommand(TopWords.ON);
        this.off = new JRadioButton(TopWords.OFF, false);
        if (!AudioPlayer.getAudioPlayer().getMusicState()) {
            off.setSelected(true);
        }
        this.off.setActionCommand(TopWords.OFF);
        final ButtonGroup musicGroup = new ButtonGroup();
        musicGroup.add(this.on);
        musicGroup.add(this.off);

        this.ability = new JLabel("Select your ability:  ");
        this.ability.setForeground(Color.WHITE);
        this.ability.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));

        this.command = new JLabel("Commands: ");
        this.command.setForeground(Color.WHITE);
        this.command.setFont(new Font("Aharoni", Font.BOLD, FONT_SIZE));

        this.commands = new JLabel[NUM_COMMANDS];
        for (int i = 0; i < NUM_COMMANDS; i++) {
            this.commands[i] = new JLabel();
            this.commands[i].setFont(new Font("Candara", Font.BOLD | Font.ITALIC, FONT_SIZE));
            this.commands[i].setForeground(Color.YELLOW);
        }

        this.commands[0].setText("Accelerate: UP KEY");
        this.commands[1].setText("Rotate left: LEFT KEY");
        this.commands[2].setText("Rotate right: RIGHT KEY");
        this.commands[3].setText("Shoot: SPACE BAR");
        this.commands[4].setText("Ability: DOWN KEY");
        this.commands[5].setText("Pause: P");

        // Row 0 gets the music label, ON and OFF in columns 0, 1 and 2; row 1 gets the ability
        // label and combo box in columns 0 and 1.
        gbc.gridy = 0;
        gbc.insets = new Insets(INSETS, INSETS, INSETS, INSETS);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridx = 0;
        this.centerPanel.add(this.music, gbc);
        gbc.gridx++;
        this.centerPanel.add(this.on, gbc);
        gbc.gridx++;
        this.centerPanel.add(this.off, gbc);
        gbc.gridy++;
        gbc.gridx = 0;
        this.centerPanel.add(this.ability, gbc);
        gbc.gridx++;

        // The combo box is created here, after gridx has already moved to column 1, so it sits
        // beside the ability label.
        this.abilities = new JComboBox(Abilities.values());
        this.centerPanel.add(this.abilities, gbc);
        gbc.gridy++;
        gbc.gridx = 0;
        this.centerPanel.add(this.command, gbc);
        gbc.gridx++;

        // Tighter insets apply only to the command labels added below, keeping the six lines
        // closer together than the rows above.
        gbc.insets = new Insets(COMMAND_INSETS, COMMAND_INSETS, COMMAND_INSETS, COMMAND_INSETS);
        // gridy starts at 2, so the first command shares a row with the commands heading; the six
        // labels take rows 2 to 7 in column 1.
        for (int i = 0; i < NUM_COMMANDS; i++, gbc.gridy++) {
            this.centerPanel.add(this.commands[i], gbc);
        }

        this.backPanel = new JPanel(new FlowLayout());
        this.backPanel.setBackground(Color.BLACK);
        this.back = new JButton(TopWords.BACK);
        this.backPanel.add(this.back);

        this.abilities.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent e) {
                JComboBox combo = (JComboBox) e.getSource();
                int selectedAbility = combo.getSelectedIndex();
                // getSelectedIndex returns -1 when nothing is selected, and that case is ignored
                // rather than passed on as an ability.
                if (selectedAbility != -1) {
                    setAbility(selectedAbility);
                }
            }
        });

        // One handler serves these three sources and tells them apart by event source; the combo
        // box has its own listener instead.
        this.back.addActionListener(this);
        this.off.addActionListener(this);
        this.on.addActionListener(this);

        this.add(this.titlePanel, BorderLayout.NORTH);
        this.add(this.centerPanel, BorderLayout.CENTER);
        this.add(this.backPanel, BorderLayout.SOUTH);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachObserver(OptionsObserver obs) {
        this.observer = obs;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAbility(int selectedAbility) {
        observer.setAbility(selectedAbility);
    }

    /**
     * Listener for JButton back and JRadioButton on and off.
     * 
     * {@inheritDoc}
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        Object buttonPressed = e.getSource();

        // The ButtonGroup already clears the other radio button; clearing it here as well does no
        // harm.
        if (this.on.equals(buttonPressed)) {
            this.off.setSelected(false);
            // This runs on every click of ON, even when ON is already selected, so the observer
            // can receive musicON several times in a row.
            this.observer.musicON();
        } else if (this.back.equals(buttonPressed)) {
            this.observer.comeBackToMenu();
        } else if (this.off.equals(buttonPressed)) {
            this.on.setSelected(false);
            this.observer.musicOFF();
        }
    }

    /**
     * Implemented by whoever controls this panel: one callback for each music choice, the chosen
     * ability index, and leaving the screen.
     */
    public interface OptionsObserver {

        void musicON();

        void musicOFF();

        /**
         * 
         * @param selectedAbility the ability
         */
        void setAbility(int selectedAbility);

        void comeBackToMenu();
    }

}
