// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

/**
 * Runs a command
 */
public interface CommandExecutor {

	/**
	 * Runs the command
	 * @param sender Who sent it
	 * @param cmd The command
	 * @param label The name it was typed with
	 * @param args The words after it
	 * @return Whether the usage was right
	 */
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
