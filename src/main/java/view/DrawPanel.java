/*
 * Paints one game frame from the model: the background, a pause image while paused, the asteroids,
 * the shots, then the ship rotated about its centre with the ability image on top while the
 * ability is active. The constructor fetches the shot list, asteroid list, ship and ability once
 * and keeps those references, and each Swing repaint reads them again.
 */
package view;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.util.List;

import javax.swing.JPanel;

import model.Asteroid;
import model.IAbility;
import model.IGameState;
import model.Ship;
import model.Shot;

public class DrawPanel extends JPanel {

    private static final long serialVersionUID = 1715816268684111308L;

    // Is the SCREEN_WIDTH and SCREEN_HEIGHT , it has to be equal to the
    // MainFrame.
    private static final int X = (int) (Toolkit.getDefaultToolkit().getScreenSize().width * 0.66);
    /**
     * X and Y only place the pause image at a quarter of two-thirds of the screen; a 1920-wide
     * screen gives X = 1267, so the image goes at x = 316.
     */
    private static final int Y = (int) (Toolkit.getDefaultToolkit().getScreenSize().height * 0.66);

    private final List<Shot> shot;
    private final List<Asteroid> asteroid;
    private final Ship ship;
    private final IAbility ability;
    private final IGameState model;
    private final AffineTransform at;

    /**
     * The DrawPanel class is the one responsible to show graphically the entities
     * of the game.
     * 
     * @param mod:
     *            the model that represent the data
     */
    public DrawPanel(final IGameState mod) {
        super();
        this.at = new AffineTransform();
        this.model = mod;
        this.shot = model.getShotList();
        this.asteroid = model.getAsteroidList();
        this.ship = model.getShip();
        this.ability = ship.getAbility();
    }

    @Override
    public void paintComponent(final Graphics g) {
        // Rotation goes on this copy only, so everything drawn on g stays unrotated.
        final Graphics2D g2d = (Graphics2D) g.create();
        super.paintComponent(g);
        g.drawImage(ImageLoader.getIL().getBackground(), 0, 0, null);
        if (model.isPaused()) {
            g.drawImage(ImageLoader.getIL().getPause(), X / 4, Y / 4, null);
        }

        for (final Asteroid i : this.asteroid) {
            g.drawImage(i.getImage(), i.getX(), i.getY(), i.getRadius(), i.getRadius(), null);
        }
        for (final Shot i : this.shot) {
            g.drawImage(i.getImage(), i.getX(), i.getY(), null);
        }
        // The pivot is the ship's centre, since radius is also its drawn size: x = 100 and radius
        // = 40 give a pivot x of 120.
        this.at.setToRotation(this.ship.getAngle(), this.ship.getX() + this.ship.getRadius() / 2,
                this.ship.getY() + this.ship.getRadius() / 2);
        g2d.transform(at);
        if (this.ship.isAccelerating()) {
            g2d.drawImage(this.ship.getImage(), this.ship.getX(), this.ship.getY(), this.ship.getRadius(),
                    this.ship.getRadius(), null);
        } else {
            g2d.drawImage(this.ship.getPassiveImage(), this.ship.getX(), this.ship.getY(), this.ship.getRadius(),
                    this.ship.getRadius(), null);
        }

        // The ability image shares the ship's rotation and size.
        if (ship.getAbility().isActive()) {
            g2d.drawImage(this.ability.getImage(), this.ship.getX(), this.ship.getY(), this.ship.getRadius(),
                    this.ship.getRadius(), null);

        }
        g2d.dispose();
    }
}
