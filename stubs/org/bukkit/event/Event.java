// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event;

/**
 * Something that happens on the server, handed to the listeners
 */
public abstract class Event {
}
