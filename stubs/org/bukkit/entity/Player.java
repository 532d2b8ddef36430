// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * A player
 */
public class Player implements CommandSender, Entity {

	/**
	 * The player's name
	 */
	private final String name;

	/**
	 * The permissions held, in lower case; "*" holds all
	 */
	private final Set<String> permissions = new HashSet<String>();

	/**
	 * Where the messages sent to the player go, as "[NAME] text"
	 */
	private final Consumer<String> out;

	/**
	 * The players hidden from this player
	 */
	private final Set<Player> hidden = new HashSet<Player>();

	/**
	 * The player's inventory
	 */
	private final PlayerInventory inventory = new PlayerInventory();

	/**
	 * Whether the player may fly
	 */
	private boolean allowFlight = false;

	/**
	 * Instantiates a new Player
	 * @param name The player's name
	 * @param permissions The permissions held; "*" holds all
	 * @param out Where the messages sent to the player go
	 */
	public Player(String name, Iterable<String> permissions, Consumer<String> out) {
		this.name = name;
		permissions.forEach(p -> this.permissions.add(p.toLowerCase()));
		this.out = out;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		out.accept("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Counts "*" as every permission, which Bukkit itself doesn't; that is left to permission
		// plug-ins.
		return permissions.contains("*") || permissions.contains(permission.toLowerCase());
	}

	/**
	 * @param player The player to hide from this one
	 */
	public void hidePlayer(Player player) {
		hidden.add(player);
	}

	/**
	 * @param player The player to show to this one
	 */
	public void showPlayer(Player player) {
		hidden.remove(player);
	}

	/**
	 * @param player A player
	 * @return Whether this player sees them
	 */
	public boolean canSee(Player player) {
		return !hidden.contains(player);
	}

	/**
	 * @param allowFlight Whether the player may fly
	 */
	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	/**
	 * @return Whether the player may fly
	 */
	public boolean getAllowFlight() {
		return allowFlight;
	}

	/**
	 * @return The player's inventory
	 */
	public PlayerInventory getInventory() {
		return inventory;
	}
}
