/*
 * Pushes earlier messages out of every online player's chat by sending each one 120 blank lines
 * and then a notice that names the sender. Any sender with the permission may run it, console
 * included, since the sender is never cast to a player.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * ClearChatCommand
 */
public class ClearChatCommand implements CommandExecutor {

        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new ClearChatCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public ClearChatCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }
        
        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
                if (!sender.hasPermission("staff.clearChat")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }
                for (Player p : Bukkit.getOnlinePlayers()) {
                        // Each player gets 120 single-space lines first, so the notice that
                        // follows is the last line they see; players who join afterwards get
                        // nothing from this loop.
                        for (int i = 0; i < 120; i++) {
                                p.sendMessage(" ");
                        }
                        p.sendMessage(staffPlugin.prefix + " " + sender.getName() + " has cleared the chat.");
                }
                return true;
        }

}
