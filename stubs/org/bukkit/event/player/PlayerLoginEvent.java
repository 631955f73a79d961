// Bukkit API stand-in.
package org.bukkit.event.player;

import java.net.InetAddress;

import org.bukkit.entity.Player;

public class PlayerLoginEvent {

	public enum Result {
		ALLOWED, KICK_OTHER
	}

	private final Player player;
	public Result result = Result.ALLOWED;
	public String kickMessage = "";

	public PlayerLoginEvent(String login) {
		player = new Player(login);
	}

	public Player getPlayer() {
		return player;
	}

	public InetAddress getAddress() {
		// This is always loopback here; Bukkit gives the player's address.
		return InetAddress.getLoopbackAddress();
	}

	public void disallow(Result result, String message) {
		this.result = result;
		kickMessage = message;
	}
}
