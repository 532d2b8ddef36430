// Stand-in for the client of an outside plug-in statistics service, which can't be reached here: it sends nothing.
package com.valtelio.StaffPlugin.misc;

import com.valtelio.StaffPlugin.StaffPlugin;

import java.io.IOException;

/**
 * Metrics
 */
public class Metrics {

	/**
	 * The StaffPlugin instance
	 */
	private StaffPlugin staffPlugin;

	/**
	 * Instantiates a new Metrics
	 * @param staffPlugin The StaffPlugin instance
	 * @throws IOException Never here
	 */
	public Metrics(StaffPlugin staffPlugin) throws IOException {
		this.staffPlugin = staffPlugin;
	}

	/**
	 * Starts sending statistics; here it only logs that none are sent
	 * @throws IOException Never here
	 */
	public void start() throws IOException {
		staffPlugin.logger.info("Metrics is a stand-in: no statistics are sent.");
	}
}
