package me.Branevik.AntiForceOP;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	public YamlConfiguration config;
	public File configFile, log;

	public List<String> allowed = new ArrayList<String>();

	public String kickMessage, command;

	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(this, this);
		config();

	}

	// Kick players who connect with OP or the * permission and aren't in the allowed-players list
	@EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
	public void onPlayerLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();

		// A name match is case-sensitive and exact, so "Steve" in the list does not admit "steve".
		// If allowed-players is absent, getStringList gives an empty list and every OP is refused.
		if ((p.isOp() || p.hasPermission("*")) && !allowed.contains(p.getName())) {
			// Kick player
			e.disallow(PlayerLoginEvent.Result.KICK_OTHER, kickMessage.replace("&", "§"));
			// Execute custom command
			Bukkit.dispatchCommand(Bukkit.getConsoleSender(),
					command.replace("%player%", p.getName()).replace("&", "§"));
			// Log illegal connection
			log("Player " + p.getName() + "[" + e.getAddress().getHostAddress()
					+ "] tried to connect with OP or * permission!");
		}
	}

	// Configuration checkup with variables
	public void config() {
		getDataFolder().mkdirs();

		configFile = new File(getDataFolder(), "config.yml");

		if (!configFile.exists()) {
			try {
				// Runs only on first start, so user edits to config.yml are never overwritten. A
				// failed copy is printed and loading continues with an empty configuration.
				Files.copy(getResource("config.yml"), configFile.toPath());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		this.config = YamlConfiguration.loadConfiguration(configFile);

		log = new File(getDataFolder(), "log.log");

		if (!log.exists()) {
			try {
				log.createNewFile();
			} catch (IOException e) {
				// ignored
			}
		}

		allowed = config.getStringList("allowed-players");
		// Both values are empty if their keys are missing
		kickMessage = config.getString("kick-message", "");
		command = config.getString("command", "");
	}

	// Log file editor
	public void log(String message) {

		try {
			// Opened in append mode and closed per call, so each entry reaches disk at once. An
			// exception before close leaves the writer open.
			BufferedWriter buf = new BufferedWriter(new FileWriter(log, true));

			buf.write(getTime() + " - " + message);
			buf.write(System.getProperty("line.separator"));
			buf.close();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// Get current time method
	public String getTime() {
		LocalTime lt = LocalTime.now();
		LocalDate date = LocalDate.now();

		String h, m, s;
		// Pads to two digits; the date is not padded, e.g. 5.3.2024 09:07:02.
		h = lt.getHour() < 10 ? "0" + lt.getHour() : String.valueOf(lt.getHour());
		m = lt.getMinute() < 10 ? "0" + lt.getMinute() : String.valueOf(lt.getMinute());
		s = lt.getSecond() < 10 ? "0" + lt.getSecond() : String.valueOf(lt.getSecond());

		return date.getDayOfMonth() + "." + date.getMonthValue() + "." + date.getYear() + " " + h + ":" + m + ":" + s;
	}
}
