/*
 * Toggles the sending player's visibility. Vanishing adds them to the plugin's vanished list and
 * hides them from each online player lacking staff.vanish, so staff with that permission still see
 * them. Unvanishing removes them from the list and shows them to every online player. These loops
 * change only the players who are online when the command runs.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * VanishCommand
 */
public class VanishCommand implements CommandExecutor {

        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new VanishCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public VanishCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }
        
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                if (!sender.hasPermission("staff.vanish")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }

                if (!(sender instanceof Player)) {
                        sender.sendMessage(staffPlugin.prefix + " You must be a player to execute this command!");
                        return true;
                }

                Player p = (Player) sender;

                if (!staffPlugin.vanished.contains(p)) {
                        staffPlugin.vanished.add(p);
                        for (Player p2 : Bukkit.getOnlinePlayers()) {
                                // The viewer's permission, not the vanished player's, decides who
                                // keeps seeing them.
                                if (!p2.hasPermission("staff.vanish")) {
                                        p2.hidePlayer(p);
                                }
                        }
                        p.sendMessage(staffPlugin.prefix + " You are now vanished!");

                } else {
                        staffPlugin.vanished.remove(p);
                        for (Player p2 : Bukkit.getOnlinePlayers()) {
                                // Every online player is shown the player without a permission
                                // check, which undoes each hide from the vanish branch.
                                p2.showPlayer(p);
                        }
                        p.sendMessage(staffPlugin.prefix + " You are no longer vanished!");

                }

                return true;
        }

}
