package com.valtelio.StaffPlugin.events;

import com.valtelio.StaffPlugin.StaffPlugin;

import org.bukkit.event.Listener;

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

}
