// Stand-in for Bukkit's static access: the one server, and players by name.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static Player getOfflinePlayer(String name) {
		return new Player(name, null, null);
	}
}
