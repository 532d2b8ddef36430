// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * An event of a player's
 */
public abstract class PlayerEvent extends Event {

	/**
	 * The player
	 */
	private final Player player;

	/**
	 * Instantiates a new PlayerEvent
	 * @param player The player
	 */
	public PlayerEvent(Player player) {
		this.player = player;
	}

	/**
	 * @return The player
	 */
	public Player getPlayer() {
		return player;
	}
}
