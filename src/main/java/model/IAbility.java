/*
 * Contract for a ship ability: an on/off state, a drain-and-refill timer, a recharging flag and an
 * image.
 */
package model;

import java.awt.Image;

/**
 * Interface for the abilities.
 *
 */
public interface IAbility {

	void check();
	
	void effect();
	
	boolean isActive();

	boolean isRecharging();

	String getName();

	void decTimer();

	void incTimer();

	void resetTimer();

	void setActive(boolean value);

	Image getImage();
	
}
