// Bukkit API stand-in.
package org.bukkit.entity;

public class Player {

	private final String login;

	public Player(String login) {
		this.login = login;
	}

	public String getName() {
		return login.split(":")[0];
	}

	public boolean isOp() {
		return login.endsWith(":op");
	}

	public boolean hasPermission(String permission) {
		// Unlike Bukkit, ops get no default permissions here.
		return login.endsWith(":" + permission);
	}
}
