package com.valtelio.StaffPlugin.events;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * PlayerEventListener
 */
public class PlayerEventListener implements Listener {

	/**
	 * The StaffPlugin instance
	 */
	private StaffPlugin staffPlugin;

	/**
	 * Instantiates a new PlayerEventListener
	 * @param staffPlugin The StaffPlugin instance
	 */
	public PlayerEventListener(StaffPlugin staffPlugin) {
		this.staffPlugin = staffPlugin;
	}

	/**
	 * Routes the chat of players in staff chat to the staff, and holds the chat while it is muted
	 * @param e The AsyncPlayerChatEvent
	 */
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e) {
		Player p = e.getPlayer();
		// Staff chat is checked before the mute, so it still works while chat is muted; the sender
		// sees the line only when holding staff.staffChat.
		if (staffPlugin.inStaffChat.contains(p)) {
			e.setCancelled(true);
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				if (p2.hasPermission("staff.staffChat")) {
					p2.sendMessage(staffPlugin.staffChatPrefix + " " + p.getName() + ": " + e.getMessage());
				}
			}
		} else if (staffPlugin.isChatMuted && !p.hasPermission("staff.mutechat")) {
			e.setCancelled(true);
			p.sendMessage(staffPlugin.prefix + " " + staffPlugin.chatMuted);
		}
	}

	/**
	 * Holds frozen players in place
	 * @param e The PlayerMoveEvent
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		if (staffPlugin.frozenPlayers.contains(e.getPlayer())) {
			e.setCancelled(true);
		}
	}

	/**
	 * Cancels hits by or on frozen players
	 * @param e The EntityDamageByEntityEvent
	 */
	@EventHandler
	public void onHit(EntityDamageByEntityEvent e) {
		// Only hits between two players are judged; other damage, such as from mobs, still reaches
		// a frozen player.
		if (!(e.getDamager() instanceof Player) || !(e.getEntity() instanceof Player)) {
			return;
		}
		Player p = (Player) e.getDamager();
		// The attacker is checked first, so when both are frozen the attacker gets
		// frozenHitPlayer.
		if (staffPlugin.frozenPlayers.contains(p)) {
			e.setCancelled(true);
			p.sendMessage(staffPlugin.prefix + " " + staffPlugin.frozenHitPlayer);
		} else if (staffPlugin.frozenPlayers.contains(e.getEntity())) {
			e.setCancelled(true);
			p.sendMessage(staffPlugin.prefix + " " + staffPlugin.hitFrozenPlayer);
		}
	}

	/**
	 * Gives back the inventory of a player in staff mode, and tells the staff when a frozen player logs out
	 * @param e The PlayerQuitEvent
	 */
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// remove is true only for a player in staff mode, so the saved inventory is given back
		// once and dropped.
		if (staffPlugin.inStaffMode.remove(p)) {
			p.getInventory().setContents(staffPlugin.savedInventories.remove(p));
		}
		if (staffPlugin.frozenPlayers.contains(p)) {
			for (Player p2 : Bukkit.getOnlinePlayers()) {
				if (p2.hasPermission("staff.freeze")) {
					p2.sendMessage(staffPlugin.prefix + " " + p.getName() + " " + staffPlugin.frozenLogOut);
				}
			}
		}
	}

	/**
	 * Hides the vanished players from a player who joins without staff.vanish
	 * @param e The PlayerJoinEvent
	 */
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (!p.hasPermission("staff.vanish")) {
			for (Player p2 : staffPlugin.vanished) {
				p.hidePlayer(p2);
			}
		}
	}

}
