/*
 * Lets a player report another online player to staff with a free-text reason, subject to a
 * per-sender cooldown. onCommand checks permission, sender type, arguments, the target and
 * self-reporting in turn. It then consults lastReportTime, keyed by sender name, before calling
 * doReport. doReport joins the reason and sends it to every online player holding staff.notify, in
 * the short or complex form the config selects. A sender's time is stored only after a report goes
 * out, so refused attempts do not restart the cooldown.
 */
package com.valtelio.StaffPlugin.commands;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * ReportCommand
 */
public class ReportCommand implements CommandExecutor {
        
        /**
         * The StaffPlugin instance
         */
        private StaffPlugin staffPlugin;
        
        /**
         * Instantiates a new ReportCommand
         * @param staffPlugin The StaffPlugin instance
         */
        public ReportCommand(StaffPlugin staffPlugin) {
                this.staffPlugin = staffPlugin;
        }

        @Override
        public boolean onCommand(CommandSender sender, Command cmd, String label,
                        String[] args) {
                if (!sender.hasPermission("staff.report")) {
                        sender.sendMessage(staffPlugin.prefix + " " + staffPlugin.noPermission);
                        return true;
                }
                
                if (!(sender instanceof Player)) {
                        sender.sendMessage(staffPlugin.prefix + " You must execute this command as a player.");
                        return true;
                }
                
                Player p = (Player) sender;
                
                // At least a target and one reason word are needed: /report Steve on its own is
                // refused.
                if (args.length < 2) {
                        p.sendMessage(staffPlugin.prefix + " Incorrect usage. /report [player] [reason]");
                        return true;
                }
                
                Player p2 = Bukkit.getPlayer(args[0]);
                
                if (p2 == null) {
                        p.sendMessage(staffPlugin.prefix + " That player could not be found.");
                        return true;
                }
                
                // Self-reports are caught by comparing the player found with the sender, so a
                // partial name or another case is refused too.
                if (p2.equals(p)) {
                        p.sendMessage(staffPlugin.prefix + " You may not report yourself.");
                        return true;
                }
                
                // A sender with no stored time has not reported since the plugin was loaded, so
                // their report goes straight out.
                if (staffPlugin.lastReportTime.containsKey(p.getName())) {
                        // Elapsed whole seconds come from integer division, which truncates: a
                        // report stored 29 999 ms ago gives 29. With reportCooldown at 30, a delay
                        // of 29 is refused and a delay of 30 passes.
                        long delay = (System.currentTimeMillis() - staffPlugin.lastReportTime.get(p.getName())) / 1000;
                        // A negative delay, from the clock moving back, falls outside the range
                        // and lets the report through. A cooldown of 0 or less lets every report
                        // through.
                        if (!(delay >= 0 && delay < staffPlugin.reportCooldown)) {
                                doReport(p, p2, args);
                                // The time is taken after doReport, so the cooldown starts once
                                // the notices have been sent.
                                staffPlugin.lastReportTime.put(p.getName(), System.currentTimeMillis());
                        } else {
                                p.sendMessage(staffPlugin.prefix + " You need to wait inbetween reports.");
                                return true;
                        }
                } else {
                        doReport(p, p2, args);
                        staffPlugin.lastReportTime.put(p.getName(), System.currentTimeMillis());
                }
                
                return true;
        }

        /**
         * Does the command report
         * @param p The player submitting the report
         * @param p2 The player being reported
         * @param args The report args
         */
        public void doReport(Player p, Player p2, String[] args) {
                String reason;
                StringBuilder sb = new StringBuilder();
                // Joins args from index 1 with single spaces and no trailing space: [Steve, spam,
                // bot] gives "spam bot". The target name at index 0 is left out.
                for (int i = 1; i < args.length; i++) {
                        if (i != args.length - 1) {
                                sb.append(args[i] + " ");
                        } else {
                                sb.append(args[i]);
                        }
                }
                reason = sb.toString();
                
                // Only online players with staff.notify see the report. If none are online, no
                // staff see it, yet the sender is still told they have reported.
                for (Player p3 : Bukkit.getOnlinePlayers()) {
                        if (p3.hasPermission("staff.notify")) {
                                // complex, read from the complexReport config key, picks four
                                // labelled lines over one summary line.
                                if (staffPlugin.complex) {
                                        p3.sendMessage(staffPlugin.prefix + " New report:");
                                        p3.sendMessage(staffPlugin.prefix + " Sender: " + p.getName());
                                        p3.sendMessage(staffPlugin.prefix + " Reported: " + p2.getName());
                                        p3.sendMessage(staffPlugin.prefix + " Reason: " + reason);
                                } else {
                                        p3.sendMessage(staffPlugin.prefix + " " + p.getName() + " has reported " + p2.getName() + " for " + reason + ".");
                                }
                        }
                }
                p.sendMessage(staffPlugin.prefix + " You have reported " + p2.getName() + " for " + reason);
        }
        
}
