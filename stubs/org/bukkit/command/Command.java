// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.command;

/**
 * A command
 */
public class Command {

	/**
	 * The command's name
	 */
	private final String name;

	/**
	 * Instantiates a new Command
	 * @param name The command's name
	 */
	public Command(String name) {
		this.name = name;
	}

	/**
	 * @return The command's name
	 */
	public String getName() {
		return name;
	}
}
