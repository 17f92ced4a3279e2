/*
 * Paints the splash logo at a fixed spot on a black panel. The image is fetched once, at
 * construction, through ImageLoader and drawn on each repaint.
 */
package view;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JPanel;

/**
 * 
 * JPanel of initial splash.
 * 
 */

public class TitlePanel extends JPanel {

    private static final long serialVersionUID = 7380967540186097382L;
    private static final String LOGO_PATH = "/images/logo.png";
    private static final int X_POSITION_LOGO = 200;
    private static final int Y_POSITION_LOGO = 20;
    private final Image image;

    public TitlePanel() {
        super();
        this.image = ImageLoader.getIL().getImageFromPath(LOGO_PATH);
        this.setBackground(Color.BLACK);
    }

    /**
     * 
     * {@inheritDoc}
     */
    @Override
    public void paintComponent(final Graphics g) {
        super.paintComponent(g);
        // The logo is always drawn at (200, 20) from the top-left corner, whatever the panel's
        // size; the null observer means no repaint is requested while an image is still loading.
        g.drawImage(this.image, X_POSITION_LOGO, Y_POSITION_LOGO, null);
    }

}
