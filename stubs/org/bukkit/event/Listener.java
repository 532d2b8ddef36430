// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events
 */
public interface Listener {
}
