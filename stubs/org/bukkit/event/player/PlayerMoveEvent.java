// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * A player tries to move
 */
public class PlayerMoveEvent extends PlayerEvent implements Cancellable {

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
	 * Instantiates a new PlayerMoveEvent
	 * @param player The player
	 */
	public PlayerMoveEvent(Player player) {
		// Keeps no from/to locations, unlike Bukkit.
		super(player);
	}
}
