/*
 * Toggles a named online player in the plugin's shared frozenPlayers list, for a staff member who
 * is a player. Freezing only records the target and tells the staff member; the target then gets
 * the frozen reminder from the plugin's repeating async task every freezeInterval seconds.
 * Unfreezing tells both sides.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * FreezeCommand
 */
public class FreezeCommand implements CommandExecutor {

	/**
	 * The StaffPlugin instance
	 */
	private StaffPlugin staffPlugin;
	
	/**
	 * Instantiates a new FreezeCommand
	 * @param staffPlugin The StaffPlugin instance
	 */
	public FreezeCommand(StaffPlugin staffPlugin) {
		this.staffPlugin = staffPlugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("staff.freeze")) {
			sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
			return true;
		}
		
		if (!(sender instanceof Player)) {
			sender.sendMessage(staffPlugin.prefix + " You must execute this command as a player.");
			return true;
		}
		
		Player p = (Player) sender;
		
		// Exactly one argument is accepted: /freeze Steve works, while /freeze and /freeze Steve
		// now are refused.
		if (args.length != 1) {
			p.sendMessage(staffPlugin.prefix + " Incorrect usage. /freeze [player]");
			return true;
		}
		
		Player p2 = Bukkit.getPlayer(args[0]);
		
		if (p2 == null) {
			p.sendMessage(staffPlugin.prefix + " That player could not be found.");
			return true;
		}
		
		// The same command both freezes and unfreezes, so the list holds each player at most once.
		if (!staffPlugin.frozenPlayers.contains(p2)) {
			staffPlugin.frozenPlayers.add(p2);
			p.sendMessage(staffPlugin.prefix + " You have frozen " + p2.getName() + ".");
			return true;
		} else {
			staffPlugin.frozenPlayers.remove(p2);
			p2.sendMessage(staffPlugin.prefix + " You have been unfrozen.");
			p.sendMessage(staffPlugin.prefix + " You have unfrozen " + p2.getName() + ".");
			return true;
		}
	}

}
