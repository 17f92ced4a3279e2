package model;

/**
 * Enumeration of the different abilities.
 *
 */
public enum Abilities {
	/**
	 * The only constant; AbilitySelect turns each constant into an IAbility.
	 */
	SHIELD;
}
