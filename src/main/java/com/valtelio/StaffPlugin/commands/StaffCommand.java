/*
 * Switches the sending player in and out of staff mode. Entering records the player in
 * inStaffMode, stores their current inventory contents in savedInventories, hands out the staff
 * kit through InventoryUtils and allows flight; leaving undoes each step. The plugin's onDisable
 * gives back savedInventories for everyone still in inStaffMode, so the two collections must
 * change together.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * StaffCommand
 */
public class StaffCommand implements CommandExecutor {

        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new StaffCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public StaffCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }
        
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                if (!sender.hasPermission("staff.staff")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }

                if (!(sender instanceof Player)) {
                        sender.sendMessage(staffPlugin.prefix + " You must be a player to execute this command!");
                        return true;
                }

                Player p = (Player) sender;

                // Entering staff mode keeps the player's inventory and replaces it with the staff
                // inventory. On exit the kept inventory is given back.
                if (!staffPlugin.inStaffMode.contains(p)) {
                        staffPlugin.inStaffMode.add(p);
                        // Saving comes before giveStaffInventory so the map holds the player's own
                        // items; swapping it with the next line would store the kit instead.
                        staffPlugin.savedInventories.put(p, p.getInventory().getContents());
                        staffPlugin.inventoryUtils.giveStaffInventory(p);
                        p.setAllowFlight(true);
                        p.sendMessage(staffPlugin.prefix + " You are now in staff mode!");

                } else {
                        staffPlugin.inStaffMode.remove(p);
                        // Clearing first drops the staff kit. setContents then restores the stored
                        // items, and remove also drops the map entry so the next entry into staff
                        // mode starts fresh.
                        p.getInventory().clear();
                        p.getInventory().setContents(staffPlugin.savedInventories.remove(p));
                        // Flight is turned off regardless of whether the player could fly before
                        // staff mode.
                        p.setAllowFlight(false);
                        p.sendMessage(staffPlugin.prefix + " You are no longer in staff mode!");

                }

                return true;
        }

}
