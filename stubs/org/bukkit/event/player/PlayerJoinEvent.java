// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * A player joins the server
 */
public class PlayerJoinEvent extends PlayerEvent {

	/**
	 * Instantiates a new PlayerJoinEvent
	 * @param player The player
	 */
	public PlayerJoinEvent(Player player) {
		super(player);
	}
}
