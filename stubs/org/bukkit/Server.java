// Stand-in for the Minecraft server: starts the plugin, then plays console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Gives back the server itself, unlike Bukkit, whose plugin manager is a separate object, and
	 * registerEvents here ignores its plugin argument.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.setAccessible(true);
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = JavaPlugin.load();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] w = in.nextLine().trim().split(" +");
			if (w.length == 6 && w[1].equals("dies")) {
				Location at = new Location(Integer.parseInt(w[2]), Integer.parseInt(w[3]), Integer.parseInt(w[4]));
				Bukkit.getServer().callEvent(new PlayerDeathEvent(new Player(w[0], at, new World(w[5]))));
			} else if (w.length > 1) {
				plugin.getCommand(w[1]).execute(() -> w[0], w[1], Arrays.copyOfRange(w, 2, w.length));
			}
		}
	}
}
