// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/**
 * A task that a plug-in schedules
 */
public abstract class BukkitRunnable implements Runnable {

	/**
	 * Schedules the task to repeat on the server's scheduler
	 * @param plugin The plug-in that schedules it
	 * @param delay The ticks before its first run
	 * @param period The ticks between two runs; below 1 counts as 1
	 */
	public void runTaskTimerAsynchronously(Plugin plugin, long delay, long period) {
		// Rescheduling doesn't throw here, unlike Bukkit.
		plugin.getServer().scheduleTimer(this, delay, Math.max(1, period));
	}
}
