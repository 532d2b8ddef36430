// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

/**
 * The static server
 */
public final class Bukkit {

	/**
	 * The running server
	 */
	private static Server server;

	/**
	 * @return The running server
	 */
	public static Server getServer() {
		return server;
	}

	/**
	 * @param server The server that is running
	 */
	public static void setServer(Server server) {
		// Replaces the server on every call, unlike Bukkit, which refuses a second one.
		Bukkit.server = server;
	}

	/**
	 * @return The players online
	 */
	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/**
	 * Finds an online player: the exact name ignoring case first, else the shortest name that starts with it
	 * @param name The name or the start of it
	 * @return The player, or null
	 */
	public static Player getPlayer(String name) {
		Player found = null;
		for (Player p : getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
			if (p.getName().toLowerCase().startsWith(name.toLowerCase())
					&& (found == null || p.getName().length() < found.getName().length())) {
				found = p;
			}
		}
		return found;
	}
}
