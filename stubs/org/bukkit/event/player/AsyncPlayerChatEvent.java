// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * A player chats
 */
public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	/**
	 * Whether the event is cancelled
	 */
	private boolean cancelled = false;

	@Override
	public boolean isCancelled() {
		return cancelled;
	}

	@Override
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}

	/**
	 * The chat message
	 */
	private final String message;

	/**
	 * Instantiates a new AsyncPlayerChatEvent
	 * @param player The player
	 * @param message The chat message
	 */
	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		// Final here; Bukkit's setMessage can change it.
		this.message = message;
	}

	/**
	 * @return The chat message
	 */
	public String getMessage() {
		return message;
	}
}
