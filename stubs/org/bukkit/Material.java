// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

/**
 * Item types
 */
public enum Material {
	/** A compass */
	COMPASS,
	/** A book */
	BOOK
}
