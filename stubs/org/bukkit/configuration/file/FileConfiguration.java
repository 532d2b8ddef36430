// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * A config read from a YAML file; a missing key gives null, false or 0
 */
public class FileConfiguration {

	/**
	 * The keys and values read
	 */
	private final Map<String, Object> values = new HashMap<String, Object>();

	/**
	 * Reads a config from its file; a missing file gives an empty config
	 * @param file The file
	 */
	public FileConfiguration(File file) {
		if (!file.exists()) {
			return;
		}
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				values.putAll(read);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * @param path The key
	 * @return The value as text, or null
	 */
	public String getString(String path) {
		// Reads only top-level keys; Bukkit also follows dotted paths into sections.
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	/**
	 * @param path The key
	 * @return The value, or false
	 */
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	/**
	 * @param path The key
	 * @return The value, or 0
	 */
	public int getInt(String path) {
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
