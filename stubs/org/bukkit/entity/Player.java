// Stand-in for Bukkit's Player, with the UUID an offline-mode server gives its name.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public record Player(String getName, Location getLocation, World getWorld) implements CommandSender {
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName).getBytes(StandardCharsets.UTF_8));
	}
}
