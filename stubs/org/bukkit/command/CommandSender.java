// Stand-in for Bukkit's CommandSender: prints messages; only CONSOLE has permissions.
package org.bukkit.command;

public interface CommandSender {
	String getName();

	default void sendMessage(String message) {
		System.out.println("[" + getName() + "] " + message);
	}

	default boolean hasPermission(String name) {
		return getName().equals("CONSOLE");
	}
}
