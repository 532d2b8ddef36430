// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * One entity hits another
 */
public class EntityDamageByEntityEvent extends Event implements Cancellable {

	/**
	 * Whether the event is cancelled
	 */
	private boolean cancelled = false;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	/**
	 * The one hitting
	 */
	private final Entity damager;

	/**
	 * The one hit
	 */
	private final Entity entity;

	/**
	 * Instantiates a new EntityDamageByEntityEvent
	 * @param damager The one hitting
	 * @param entity The one hit
	 */
	public EntityDamageByEntityEvent(Entity damager, Entity entity) {
		// Unlike Bukkit, no damage cause or amount is kept.
		this.damager = damager;
		this.entity = entity;
	}

	/**
	 * @return The one hitting
	 */
	public Entity getDamager() {
		return damager;
	}

	/**
	 * @return The one hit
	 */
	public Entity getEntity() {
		return entity;
	}
}
