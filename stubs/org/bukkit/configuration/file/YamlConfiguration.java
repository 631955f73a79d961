// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new HashMap<String, Object>();

	// An unreadable file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			config.values.putAll(new Yaml().<Map<String, Object>>load(new String(Files.readAllBytes(file.toPath()), "UTF-8")));
		} catch (Exception e) {
			// ignored
		}
		return config;
	}

	public String getString(String path, String def) {
		// This casts instead of converting, so a non-string value throws here, while Bukkit
		// returns its toString().
		return (String) values.getOrDefault(path, def);
	}

	public List<String> getStringList(String path) {
		return (List<String>) values.getOrDefault(path, new ArrayList<String>());
	}
}
