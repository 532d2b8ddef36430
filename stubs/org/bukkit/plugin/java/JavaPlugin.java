// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in written in Java, whose description is read from plugin.yml when it is constructed
 */
public abstract class JavaPlugin implements Plugin {

	/**
	 * The plug-in's plugin.yml
	 */
	private final PluginDescriptionFile description = new PluginDescriptionFile();

	/**
	 * The commands that plugin.yml declares, by name
	 */
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/**
	 * The config file, in the plug-in's folder
	 */
	private final File configFile = new File(new File(getServer().getPluginsFolder(), description.getName()), "config.yml");

	/**
	 * The config, once read
	 */
	private FileConfiguration config;

	/**
	 * Instantiates a new JavaPlugin
	 */
	public JavaPlugin() {
		// A plugin.yml without commands throws here; Bukkit allows it.
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new PluginCommand());
		}
	}

	/**
	 * @return The plug-in's plugin.yml
	 */
	public PluginDescriptionFile getDescription() {
		return description;
	}

	@Override
	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * @param name The command's name
	 * @return The command, or null unless plugin.yml declares it
	 */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	/**
	 * Copies config.yml from the class path into the plug-in's folder unless it is there
	 */
	public void saveDefaultConfig() {
		if (configFile.exists()) {
			return;
		}
		configFile.getParentFile().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, configFile.toPath());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @return The config, read from its file the first time
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/**
	 * Reads the config file again
	 */
	public void reloadConfig() {
		// Unlike Bukkit, the jar's config.yml is not set as defaults.
		config = new FileConfiguration(configFile);
	}

	/**
	 * Called when the plug-in is enabled
	 */
	public void onEnable() {
	}

	/**
	 * Called when the plug-in is disabled
	 */
	public void onDisable() {
	}
}
