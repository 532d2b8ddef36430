// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A player's inventory
 */
public class PlayerInventory {

	/**
	 * The items held
	 */
	private final List<ItemStack> items = new ArrayList<ItemStack>();

	/**
	 * Empties the inventory
	 */
	public void clear() {
		items.clear();
	}

	/**
	 * @param items The items to add
	 */
	public void addItem(ItemStack... items) {
		// No slot limit or stacking, unlike Bukkit.
		this.items.addAll(Arrays.asList(items));
	}

	/**
	 * @return The items held
	 */
	public ItemStack[] getContents() {
		return items.toArray(new ItemStack[0]);
	}

	/**
	 * @param items The items to hold in place of those held
	 */
	public void setContents(ItemStack[] items) {
		this.items.clear();
		addItem(items);
	}
}
