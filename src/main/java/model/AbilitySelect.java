package model;

/**
 * Selection of the abilities.
 *
 */
public final class AbilitySelect {

	private static AbilitySelect instance = null;
	/**
	 * Defaults to SHIELD, so a Ship built before any setAbility call gets a Shield.
	 */
	private Abilities selectedAbility = Abilities.SHIELD;

	private AbilitySelect() {
	};

	/**
	 * Retrieves the instance of this class.
	 * 
	 * @return the only instance of this class
	 */
	public static AbilitySelect getAbilitySelect() {
		if (instance == null) {
			instance = new AbilitySelect();
		}
		return instance;
	}

	/**
	 * Selects the specified ability for the ship.
	 * 
	 * @param ability
	 *            the ability to select
	 */
	public void setAbility(Abilities ability) {
		// Affects only ships built afterwards, since each Ship takes its ability once in its
		// constructor.
		this.selectedAbility = ability;
	}

	/**
	 * Adds an Ability to a ship.
	 * 
	 * @param ship
	 *            the ship to use this ability
	 * @return the ability created for the ship
	 */
	public IAbility getAbility(Ship ship) {
		// Every branch yields a Shield; a null selection throws NullPointerException here.
		switch (this.selectedAbility) {
		case SHIELD:
			return new Shield(ship);

		default:
			return new Shield(ship);
		}
	}

}
