/*
 * Enables one shared plugin once in a new temporary folder, then logs players in through
 * Bukkit.login and checks the returned result and message or the log; config edits carry over
 * between tests.
 */
package me.Branevik.AntiForceOP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.bukkit.Bukkit.login;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

// One plugin, as the server keeps every listener
public class MainTest {

	static Main plugin = new Main();

	@BeforeClass
	public static void enable() throws Exception {
		// A fresh empty folder, so the files checked below can only come from onEnable.
		plugin.dataFolder = Files.createTempDirectory("plugin").toFile();
		plugin.onEnable();
	}

	@Test
	public void enableWritesDefaultsAndKeepsEdits() throws Exception {
		assertTrue(plugin.log.exists());
		// Allow Steve, and log an op in with no command
		Files.write(plugin.configFile.toPath(), new String(Files.readAllBytes(plugin.configFile.toPath())).replace("Notch", "Notch\n- Steve").replace("command", "#").getBytes());
		plugin.config();
		assertEquals("ALLOWED ", login("Steve:op"));
		login("Bob:op");
	}

	@Test
	public void refusesUnlistedOps() throws Exception {
		String kick = "KICK_OTHER §cYou may not join with OP!";
		// An allowed login gives "ALLOWED " because kickMessage stays empty; lowercase notch is
		// refused, and so is Bob:*, who is not op but holds the * permission.
		assertEquals("ALLOWED ALLOWED " + kick + kick, login("Notch:op") + login("Alex") + login("notch:op") + login("Bob:*"));
	}

	@Test
	public void logsRefusalWithTime() throws Exception {
		login("Eve:op");
		// (?s) lets .* match across earlier log lines.
		assertTrue(new String(Files.readAllBytes(plugin.log.toPath())).matches("(?s).*\\d+\\.\\d+\\.\\d+ \\d\\d:\\d\\d:\\d\\d - Player Eve\\[127.0.0.1\\] tried .*"));
	}
}
