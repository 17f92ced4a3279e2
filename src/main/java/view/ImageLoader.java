package view;

import java.awt.Image;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 *
 * Image Loader has a map containing the images of the game.
 *
 */
public final class ImageLoader {
    /**
     * Created when the class is first used, so all listed images load then. The path constants
     * below are compile-time constants, so declaring them after this line does not matter.
     */
    private static ImageLoader il = new ImageLoader();
    /**
     * Cache keyed by resource path; any image loaded once is kept for the whole run.
     */
    private final Map<String, Image> map = new HashMap<String, Image>();
    // Image paths(every image depending on the path)
    private static final String ACTIVE_SHIP = "/images/activeShip.png";
    private static final String PASSIVE_SHIP = "/images/passiveShip.png";
    private static final String SHIP_SHIELD = "/images/shipShield.png";
    private static final String ASTEROID = "/images/asteroid.png";
    private static final String SHOT = "/images/shot.png";
    private static final String PAUSE = "/images/pause.png";

    private static final String BACKGROUND = "/images/background.jpg";

    /**
     * The class that handles all loadings of images.
     */
    private ImageLoader() {
        // The getters look these paths up directly and get null for any path missing from the map.
        map.put(ACTIVE_SHIP, getImageFromPath(ACTIVE_SHIP));
        map.put(PASSIVE_SHIP, getImageFromPath(PASSIVE_SHIP));
        map.put(ASTEROID, getImageFromPath(ASTEROID));
        map.put(SHOT, getImageFromPath(SHOT));
        map.put(SHIP_SHIELD, getImageFromPath(SHIP_SHIELD));
        map.put(PAUSE, getImageFromPath(PAUSE));
        map.put(BACKGROUND, getImageFromPath(BACKGROUND));
    }

    public static ImageLoader getIL() {
        return il;
    }

    /**
     * This method reads the path and loads the corrisponding image.(Every image
     * depends on his path name)
     * 
     * @param path,of the image.
     * @return an image
     */
    public Image getImageFromPath(final String path) {
        // Loads on first request and returns the cached image afterwards; MainFrame uses this for
        // its icon.
        if (!map.containsKey(path)) {
            map.put(path, new ImageIcon(getClass().getResource(path)).getImage());
        }
        return map.get(path);
    }

    /**
     * This method return the active ship
     * 
     * @return an image by activeShip
     */
    public Image getActiveShip() {
        return map.get(ACTIVE_SHIP);
    }

    /**
     * This method return the passive ship
     * 
     * @return an image by passiveShip
     */
    public Image getPassiveShip() {
        return map.get(PASSIVE_SHIP);
    }

    /**
     * This method return the shield ship
     * 
     * @return an image by shipShield
     */
    public Image getShipShield() {
        return map.get(SHIP_SHIELD);
    }

    /**
     * This method return the asteroid
     * 
     * @return an image by asteroid
     */
    public Image getAsteroid() {
        return map.get(ASTEROID);
    }

    /**
     * This method return the shot
     * 
     * @return an image by shot
     */
    public Image getShot() {
        return map.get(SHOT);

    }

    /**
     * This method return the pause
     * 
     * @return an image by pause
     */
    public Image getPause() {
        return map.get(PAUSE);
    }

    /**
     * This method return the background
     * 
     * @return an image by background
     */
    public Image getBackground() {
        return map.get(BACKGROUND);
    }

}
