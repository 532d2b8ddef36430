// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player leaves the server
 */
public class PlayerQuitEvent extends PlayerEvent {

	/**
	 * Instantiates a new PlayerQuitEvent
	 * @param player The player
	 */
	public PlayerQuitEvent(Player player) {
		super(player);
	}
}
