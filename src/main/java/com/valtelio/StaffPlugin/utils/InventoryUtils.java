package com.valtelio.StaffPlugin.utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * InventoryUtils
 */
public class InventoryUtils {

	/**
	 * Replaces the player's inventory with the staff inventory
	 * @param p The player
	 */
	public void giveStaffInventory(Player p) {
		// Clears first, leaving only a compass and a book; the old contents must be saved before
		// this call.
		p.getInventory().clear();
		p.getInventory().addItem(new ItemStack(Material.COMPASS), new ItemStack(Material.BOOK));
	}

}
