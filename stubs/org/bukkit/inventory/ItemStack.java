// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * An item
 */
public class ItemStack {

	/**
	 * The item's type
	 */
	private final Material type;

	/**
	 * Instantiates a new ItemStack
	 * @param type The item's type
	 */
	public ItemStack(Material type) {
		this.type = type;
	}

	/**
	 * @return The item's type
	 */
	public Material getType() {
		return type;
	}
}
