// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

/**
 * A command that a plug-in declares in its plugin.yml
 */
public class PluginCommand extends Command {

	/**
	 * The executor that runs it
	 */
	private CommandExecutor executor;

	/**
	 * @param executor The executor that runs the command
	 */
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/**
	 * Runs the command through its executor
	 * @param sender Who sent it
	 * @param label The name it was typed with
	 * @param args The words after it
	 * @return Whether the usage was right
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		// Calls the executor without Bukkit's permission check or the usage message it sends on
		// false.
		return executor.onCommand(sender, this, label, args);
	}
}
