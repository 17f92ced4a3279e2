/*
 * Shield ability that makes its ship invulnerable while active; its timer drains while active,
 * refills otherwise, and check forces it off once the timer runs dry.
 */
package model;

import java.awt.Image;

import view.ImageLoader;

/**
 * Class used for the shield.
 * 
 *
 */
public class Shield implements IAbility {

	private static final String NAME = "Shield";
	private static final double TIMER_VALUE = 3;
	/**
	 * Draining from full, 37 calls leave about 0.04, so the 38th call reaches zero.
	 */
	private static final double TIMER_DEC_DELTA = 0.08;
	/**
	 * Refilling from empty takes roughly 50 calls at this rate.
	 */
	private static final double TIMER_INC_DELTA = 0.06;
	private boolean active;
	private boolean recharging;
	private double timer;
	private final Image image;
	private final Ship ship;

	/**
	 * Initializes the shield for the specified ship.
	 * 
	 * @param ship
	 *            the ship that uses the shield
	 */
	public Shield(final Ship ship) {
		timer = TIMER_VALUE;
		image = ImageLoader.getIL().getShipShield();
				
		this.ship = ship;
	}

	@Override
	public boolean isActive() {
		return this.active;
	}

	@Override
	public String getName() {
		return Shield.NAME;
	}

	@Override
	public void setActive(final boolean value) {
		this.active = value;
		this.effect();
	}

	@Override
	public void effect() {
		ship.setVulnerable(!active);
	}
	
	@Override
	public Image getImage() {
		return this.image;
	}
	
	@Override
	public boolean isRecharging() {
		return this.recharging;
	}

	@Override
	public void decTimer() {
		if (this.timer > 0) {
			this.timer -= TIMER_DEC_DELTA;
		}
	}

	@Override
	public void incTimer() {
		if (this.timer < TIMER_VALUE) {
			this.timer += TIMER_INC_DELTA;
		}
	}

	@Override
	public void resetTimer() {
		this.timer = TIMER_VALUE;
	}
	
	@Override
	public void check() {
		// Recharging starts only at empty and ends only at full, so in between it keeps its last
		// value.
		if (this.timer <= 0) {
			this.recharging = true;
		} else if (this.timer >= TIMER_VALUE) {
			this.recharging = false;
		}
		
		// only when the shield is not recharging it may be active
		if (this.recharging) {
			this.setActive(false);
		}
	}

}
