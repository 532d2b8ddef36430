// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/**
 * The server: its players, plug-ins and scheduled tasks, run as ticks advance (20 a second)
 */
public class Server {

	/**
	 * The players online
	 */
	private final List<Player> onlinePlayers = new ArrayList<Player>();

	/**
	 * The plug-in manager
	 */
	private final PluginManager pluginManager = new PluginManager();

	/**
	 * The folder that holds the plug-ins' folders
	 */
	private final File pluginsFolder;

	/**
	 * The repeating tasks, each with its next tick and its period
	 */
	private final List<Object[]> tasks = new ArrayList<Object[]>();

	/**
	 * The current tick
	 */
	private long tick = 0;

	/**
	 * Instantiates a new Server
	 * @param pluginsFolder The folder that holds the plug-ins' folders
	 */
	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	/**
	 * @return The players online, which joining and quitting change
	 */
	public List<Player> getOnlinePlayers() {
		// The live, changeable list, unlike Bukkit's view, which can't be changed through it.
		return onlinePlayers;
	}

	/**
	 * @return The plug-in manager
	 */
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * @return The folder that holds the plug-ins' folders
	 */
	public File getPluginsFolder() {
		return pluginsFolder;
	}

	/**
	 * Schedules a repeating task
	 * @param task The task
	 * @param delay The ticks before its first run
	 * @param period The ticks between two runs
	 */
	public void scheduleTimer(Runnable task, long delay, long period) {
		tasks.add(new Object[] {task, tick + delay, period});
	}

	/**
	 * Advances the server, running each task when it is due
	 * @param ticks The ticks to advance
	 */
	public void tick(long ticks) {
		for (long end = tick + ticks; tick < end; tick++) {
			for (Object[] task : tasks) {
				if ((Long) task[1] <= tick) {
					task[1] = tick + (Long) task[2];
					((Runnable) task[0]).run();
				}
			}
		}
	}
}
