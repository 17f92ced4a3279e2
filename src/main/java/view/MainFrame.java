package view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This class is the frame that will contain everything needed in the game.
 */
public class MainFrame extends JFrame implements MainFrameInterface {

    private static final long serialVersionUID = 1480563275428332990L;
    private final Dimension dim = getToolkit().getScreenSize();
    /**
     * Two thirds of the screen. DrawPanel computes the same size, so the two must stay in step.
     * dim is declared above these, so it is already set when they read it.
     */
    private final int width = (int) (dim.width * 0.66);
    private final int height = (int) (dim.height * 0.66);
    private static final String TITLE = "Asteroids";
    private static final String ICON_PATH = "/images/icon.png";
    private final int x;
    private final int y;
    private final MainMenu mainMenu = new MainMenu();
    private final Image mainIcon = ImageLoader.getIL().getImageFromPath(ICON_PATH);

    public MainFrame() {
        super();

        // initialize the frame dimension
        this.setResizable(false);
        this.setBackground(Color.BLACK);
        this.setPreferredSize(new Dimension(width, height));
        this.setMaximumSize(new Dimension(width, height));
        this.setMinimumSize(new Dimension(width, height));
        this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        this.setTitle(TITLE);
        // frame setup
        x = (this.dim.width - width) / 2;
        // Centres the frame: a screen width of 1920 and a frame width of 1267 give x = 326.
        y = (this.dim.height - height) / 2;
        this.setLocation(x, y);
        // set the icon for the application
        this.setIconImage(mainIcon);
        this.add(mainMenu);
    }

    /**
     * This method returns the main menu of the game.
     * 
     * @return an object mainmenu
     */
    @Override
    public MainMenu getMainMenu() {
        return mainMenu;
    }

    /*
     * This method remove all the content add at it and insert a new JPanel
     * 
     * @param panel: the panel that is added instead of the current one
     */
    @Override
    public void replacePanel(final JPanel panel) {
        // Swing does not lay out or redraw by itself after removeAll and add, hence the revalidate
        // and repaint below.
        this.getContentPane().removeAll();
        this.getContentPane().add(panel);
        // Gives the new panel keyboard focus so key input goes to it.
        panel.requestFocusInWindow();
        this.getContentPane().revalidate();
        this.getContentPane().repaint();
    }

}
