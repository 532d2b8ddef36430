// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event;

/**
 * An event that a listener can cancel
 */
public interface Cancellable {

	/**
	 * @return Whether the event is cancelled
	 */
	boolean isCancelled();

	/**
	 * @param cancel Whether the event is cancelled
	 */
	void setCancelled(boolean cancel);
}
