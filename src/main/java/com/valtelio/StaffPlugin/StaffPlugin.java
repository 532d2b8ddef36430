package com.valtelio.StaffPlugin;

import com.valtelio.StaffPlugin.commands.ClearChatCommand;
import com.valtelio.StaffPlugin.commands.FreezeCommand;
import com.valtelio.StaffPlugin.commands.MuteChatCommand;
import com.valtelio.StaffPlugin.commands.ReloadCommand;
import com.valtelio.StaffPlugin.commands.ReportCommand;
import com.valtelio.StaffPlugin.commands.StaffChatCommand;
import com.valtelio.StaffPlugin.commands.StaffCommand;
import com.valtelio.StaffPlugin.commands.VanishCommand;
import com.valtelio.StaffPlugin.events.PlayerEventListener;
import com.valtelio.StaffPlugin.misc.Metrics;
import com.valtelio.StaffPlugin.utils.InventoryUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The main class for the StaffPlugin
 */
public class StaffPlugin extends JavaPlugin {

        /**
         * A logger used to print info messages into the console
         */
        public Logger logger = Logger.getLogger("Minecraft");
        
        /**
         * A thread-safe List used for keeping track of frozen players, as the async freeze task reads it
         */
        public List<Player> frozenPlayers = new CopyOnWriteArrayList<Player>();
        
        /**
         * A thread-safe List used for keeping track of players in staff chat, as the async chat reads it
         */
        public List<Player> inStaffChat = new CopyOnWriteArrayList<Player>();
        
        /**
         * An ArrayList used for keeping track of players in staff mode
         */
        public ArrayList<Player> inStaffMode = new ArrayList<Player>();
        
        /**
         * A HashMap used for keeping the inventory a player held before entering staff mode
         */
        public HashMap<Player, ItemStack[]> savedInventories = new HashMap<Player, ItemStack[]>();
        
        /**
         * An ArrayList used for keeping track of vanished players
         */
        public ArrayList<Player> vanished = new ArrayList<Player>();
        
        /**
         * An ArrayList of the players online, as last seen by the async task
         */
        public ArrayList<Player> players = new ArrayList<Player>();
        
        /**
         * A HashMap used for keeping track of a player's last report
         */
        public HashMap<String, Long> lastReportTime = new HashMap<String, Long>();
        
        /**
         * A boolean to keep track of whether the chat is muted
         */
        public boolean isChatMuted = false;
        
        /**
         * The plugin prefix (Pulled from the config)
         */
        public String prefix;
        
        /**
         * The noPermission message (Pulled from the config)
         */
        public String noPermission;
        
        /**
         * The frozenMessage (Pulled from the config)
         */
        public String frozenMessage;
        
        /**
         * The team speak ip (Pulled from the config)
         */
        public String teamSpeakIP;

        /**
         * The Chat Muted message (Pulled from the config)
         */
        public String chatMuted;
        
        /**
         * The Hit Frozen Player message (Pulled from the config)
         */
        public String hitFrozenPlayer;
        
        /**
         * The Frozen Hit Player message (Pulled from the config)
         */
        public String frozenHitPlayer;
        
        /**
         * The Frozen Log Out message (Pulled from the config)
         */
        public String frozenLogOut;
        
        /**
         * The Staff Chat Prefix (Pulled from the config)
         */
        public String staffChatPrefix;
        
        /**
         * A boolean to check whether the report should be complex or not
         */
        public boolean complex;
        
        /**
         * An Integer to hold the report cooldown in seconds (Pulled from the config)
         */
        public int reportCooldown;
        
        /**
         * An Integer to hold the freeze interval in seconds (Pulled from the config)
         */
        public int freezeInterval;
        
        /**
         * A PluginDescriptionFile of the plugin.yml
         */
        private PluginDescriptionFile pdf = this.getDescription();
        
        /**
         * An InventoryUtils
         */
        public InventoryUtils inventoryUtils;
        
        /**
         * Called when StaffPlugin is enabled
         */
        public void onEnable() {
                //Listeners
                getServer().getPluginManager().registerEvents(new PlayerEventListener(this), this);
                
                //Commands
                getCommand("staff").setExecutor(new StaffCommand(this));
                // Each command name passed to getCommand must also be declared in plugin.yml,
                // otherwise getCommand returns null and the setExecutor call fails during enable.
                getCommand("vanish").setExecutor(new VanishCommand(this));
                getCommand("report").setExecutor(new ReportCommand(this));
                getCommand("freeze").setExecutor(new FreezeCommand(this));
                getCommand("mutechat").setExecutor(new MuteChatCommand(this));
                getCommand("clearchat").setExecutor(new ClearChatCommand(this));
                getCommand("reloadConfig").setExecutor(new ReloadCommand(this));
                getCommand("staffchat").setExecutor(new StaffChatCommand(this));
                
                //Config
                saveDefaultConfig();
                // This must run before the repeating tasks below are scheduled, because the freeze
                // timer reads freezeInterval, and a reload changes it while the timer runs.
                setConfigStrings();
                //InventoryUtils
                inventoryUtils = new InventoryUtils();
                
                //Metrics stats
                try {
                        // The constructor and start both declare IOException. The failure is only
                        // logged so that the plugin still finishes enabling.
                        Metrics metrics = new Metrics(this);
                        metrics.start();
                } catch (IOException e) {
                        logger.severe("Failed to submit stats for Metrics");
                }
                
                //Enable message
                logger.info(pdf.getName() + " version " + pdf.getVersion() + " enabled!");
                
                //Async stuff
                new BukkitRunnable() {
                        /**
                         * The seconds since the last reminder
                         */
                        private int seconds = 0;
                        
                        // This task runs off the main thread every second, at 20 ticks per second,
                        // and sends the reminder once freezeInterval seconds have passed since the
                        // last one, so a reloaded interval takes effect.
                        public void run() {
                                if (++seconds < freezeInterval) {
                                        return;
                                }
                                seconds = 0;
                                for (Player p : getServer().getOnlinePlayers()) {
                                        // frozenPlayers is shared with the command handlers on the
                                        // main thread, so it is a thread-safe list.
                                        if (frozenPlayers.contains(p)) {
                                                p.sendMessage(prefix + " " + frozenMessage);
                                                // The teamSpeakIP value is sent as its own line
                                                // straight after the frozen message, under the same
                                                // prefix.
                                                p.sendMessage(prefix + " " + teamSpeakIP);
                                        }
                                }
                        }
                }.runTaskTimerAsynchronously(this, 0L, 20L);
                // This task keeps players to the online players once per second, so players who
                // quit are dropped. Only this task changes the list.
                new BukkitRunnable() {
                	public void run() {
                		players.retainAll(Bukkit.getOnlinePlayers());
                		for (Player p : Bukkit.getOnlinePlayers()) {
                			// The contains check keeps the list free of duplicates.
                			if (!players.contains(p)) {
                				players.add(p);
                			}
                		}
                	}
                }.runTaskTimerAsynchronously(this, 0L, 20L);
        }
        
        /**
         * Called when StaffPlugin is disabled
         */
        public void onDisable() {
                //Give back the inventories of players still in staff mode
                for (Player p : inStaffMode) {
                        p.getInventory().setContents(savedInventories.get(p));
                }
                
                //Disable message
                logger.info(pdf.getName() + " version " + pdf.getVersion() + " disabled!");
        }
        
        /**
         * Sets the String for the variables from the config
         */
        public void setConfigStrings() {
                // getString returns null when a key is missing, and the color translation that
                // follows would then throw. Every string key used below has to be present in the
                // config, or in the saved default.
                prefix = this.getConfig().getString("prefix");
                // '&' is used as the alternate color marker, so "&c" in the config becomes red
                // text. The same translation is applied to every string below.
                prefix = ChatColor.translateAlternateColorCodes('&', prefix);
                
                noPermission = this.getConfig().getString("noPermission");
                noPermission = ChatColor.translateAlternateColorCodes('&', noPermission);
                
                frozenMessage = this.getConfig().getString("frozenMessage");
                frozenMessage = ChatColor.translateAlternateColorCodes('&', frozenMessage);
                
                teamSpeakIP = this.getConfig().getString("teamSpeakIP");
                teamSpeakIP = ChatColor.translateAlternateColorCodes('&', teamSpeakIP);
                
                chatMuted = this.getConfig().getString("chatMutedMessage");
                chatMuted = ChatColor.translateAlternateColorCodes('&', chatMuted);

                hitFrozenPlayer = this.getConfig().getString("hitFrozenPlayerMessage");
                hitFrozenPlayer = ChatColor.translateAlternateColorCodes('&', hitFrozenPlayer);
                
                frozenHitPlayer = this.getConfig().getString("frozenHitPlayerMessage");
                frozenHitPlayer = ChatColor.translateAlternateColorCodes('&', frozenHitPlayer);
                
                frozenLogOut = this.getConfig().getString("frozenLogOutMessage");
                frozenLogOut = ChatColor.translateAlternateColorCodes('&', frozenLogOut);
                
                staffChatPrefix = this.getConfig().getString("staffChatPrefix");
                staffChatPrefix = ChatColor.translateAlternateColorCodes('&', staffChatPrefix);
                
                // A missing boolean reads as false, which selects the one-line report format.
                complex = this.getConfig().getBoolean("complexReport");
                
                // A missing int reads as 0, which turns the report cooldown off.
                reportCooldown = this.getConfig().getInt("reportCooldown");
                
                freezeInterval = this.getConfig().getInt("freezeInterval");
        }
}
