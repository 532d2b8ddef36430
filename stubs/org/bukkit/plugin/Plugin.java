// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin;

import org.bukkit.Server;

/**
 * A plug-in
 */
public interface Plugin {

	/**
	 * @return The server that runs the plug-in
	 */
	Server getServer();
}
