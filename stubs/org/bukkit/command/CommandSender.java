// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

/**
 * One who can send commands and receive messages
 */
public interface CommandSender {

	/**
	 * @param message The message to send to this sender
	 */
	void sendMessage(String message);

	/**
	 * @param permission The permission
	 * @return Whether this sender holds it
	 */
	boolean hasPermission(String permission);

	/**
	 * @return The sender's name
	 */
	String getName();
}
