/*
 * Re-reads the plugin's config file on request, copies its values into the plugin's cached fields,
 * then confirms to the sender.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * ReloadCommand
 */
public class ReloadCommand implements CommandExecutor {
        
        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new ReloadCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public ReloadCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }

        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label,
                        String[] args) {
                
                if (!sender.hasPermission("staff.reloadConfig")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }
                
                // reloadConfig only refreshes the loaded configuration, and setConfigStrings has
                // to follow it because the commands read the cached prefix and message fields, not
                // the config. The no-permission reply above still uses the values from before the
                // reload.
                staffPlugin.reloadConfig();
                // The config keys are re-read; the freeze reminder reads freezeInterval every second.
                staffPlugin.setConfigStrings();
                
                // The confirmation uses the prefix that was just re-read, so a changed prefix
                // shows here at once.
                sender.sendMessage(staffPlugin.prefix + " Successfully reloaded the config.");
                return true;
        }

}
