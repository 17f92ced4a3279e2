package exceptions;

/**
 *  Thrown when the player name is empty
 */
public class PlayerNameException extends Exception {
	
	/**
	 * Fixed serial version for the Serializable contract inherited from Exception.
	 */
	private static final long serialVersionUID = 1L;

}
