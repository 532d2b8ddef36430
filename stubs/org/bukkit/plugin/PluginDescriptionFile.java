// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A plug-in's plugin.yml
 */
public class PluginDescriptionFile {

	/**
	 * The keys and values of plugin.yml
	 */
	private final Map<String, Object> values;

	/**
	 * Reads plugin.yml from the class path
	 */
	public PluginDescriptionFile() {
		try (InputStream in = PluginDescriptionFile.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			values = new Yaml().load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return The plug-in's name
	 */
	public String getName() {
		// Absent keys give the text null; Bukkit refuses such a file.
		return String.valueOf(values.get("name"));
	}

	/**
	 * @return The plug-in's version
	 */
	public String getVersion() {
		return String.valueOf(values.get("version"));
	}

	/**
	 * @return The plug-in's main class
	 */
	public String getMain() {
		return String.valueOf(values.get("main"));
	}

	/**
	 * @return The commands declared, by name
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Object> getCommands() {
		return (Map<String, Object>) values.get("commands");
	}
}
