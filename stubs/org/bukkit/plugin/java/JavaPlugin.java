// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;

public abstract class JavaPlugin {

	/**
	 * This is set by hand here, not by a plugin loader.
	 */
	public File dataFolder;

	public File getDataFolder() {
		return dataFolder;
	}

	public InputStream getResource(String name) {
		return getClass().getResourceAsStream("/" + name);
	}

	public abstract void onEnable();
}
