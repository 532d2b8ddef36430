/*
 * Flips the plugin-wide isChatMuted flag and announces the new state to every online player,
 * naming the sender; the console may run it too.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * MuteChatCommand
 */
public class MuteChatCommand implements CommandExecutor {

	/**
	 * The StaffPlugin instance
	 */
	private StaffPlugin staffPlugin;
	
	/**
	 * Instantiates a new MuteChatCommand
	 * @param staffPlugin The StaffPlugin instance
	 */
	public MuteChatCommand(StaffPlugin staffPlugin) {
		this.staffPlugin = staffPlugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if (!sender.hasPermission("staff.mutechat")) {
			sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
			return true;
		}
		
		// The flag is read after the flip, so true means chat is now muted and the message says
		// disabled; running the command twice returns chat to its first state.
		staffPlugin.isChatMuted = !staffPlugin.isChatMuted;
		
		for (Player p2 : Bukkit.getOnlinePlayers()) {
			p2.sendMessage(staffPlugin.prefix + " " + sender.getName() + " has " + (staffPlugin.isChatMuted ? "disabled" : "enabled") + " global chat.");
		}
		
		return true;
	}

}
