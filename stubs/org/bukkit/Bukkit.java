// Bukkit API stand-in.
package org.bukkit;

import java.io.File;
import java.util.Map;

import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

	private static final PluginManager pluginManager = new PluginManager();

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static String getConsoleSender() {
		return "CONSOLE";
	}

	public static void dispatchCommand(String sender, String command) {
		// This only prints the command, while Bukkit's dispatchCommand runs it and reports whether
		// it succeeded.
		System.out.println(sender + " issued server command: /" + command);
	}

	// Enables the plugin in plugin.yml, then logs in each argument
	public static void main(String[] logins) throws Exception {
		Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", description.get("name"));
		plugin.onEnable();
		for (String login : logins) {
			System.out.println(login + ": " + login(login));
		}
	}

	// Logs in NAME, NAME:op or NAME:*, and tells the result
	public static String login(String login) throws Exception {
		PlayerLoginEvent event = new PlayerLoginEvent(login);
		pluginManager.callEvent(event);
		return event.result + " " + event.kickMessage;
	}
}
