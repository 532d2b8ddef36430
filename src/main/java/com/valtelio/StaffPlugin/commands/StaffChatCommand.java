/*
 * Toggles the sending player in and out of the plugin's shared inStaffChat list and tells them
 * which way it went. The list is copy-on-write, so other threads can read it while this command
 * changes it.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * StaffChatCommand
 */
public class StaffChatCommand implements CommandExecutor {
        
        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new StaffChatCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public StaffChatCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }

        @Override
        public boolean onCommand(CommandSender sender, Command cmd,
                        String label, String[] args) {
                if (!sender.hasPermission("staff.staffChat")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }
                
                // Only players can be in staff chat, so the console is refused after the
                // permission check.
                if (!(sender instanceof Player)) {
                        sender.sendMessage(staffPlugin.prefix + " You must execute this command as a player!");
                        return true;
                }
                
                Player p = (Player) sender;
                
                // The contains check both picks the direction and keeps each player in the list at
                // most once.
                if (!staffPlugin.inStaffChat.contains(p)) {
                        staffPlugin.inStaffChat.add(p);
                        p.sendMessage(staffPlugin.prefix + " You have entered staff chat!");
                } else {
                        staffPlugin.inStaffChat.remove(p);
                        p.sendMessage(staffPlugin.prefix + " You have exited staff chat!");
                }

                return true;
        }
}
