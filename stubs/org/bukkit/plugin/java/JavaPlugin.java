// Stand-in for Bukkit's JavaPlugin, which load() makes of the class plugin.yml names.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private File dataFolder;
	private FileConfiguration config;

	public static JavaPlugin load() throws Exception {
		Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File("plugins", description.get("name"));
		return plugin;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Makes a new command for any name not seen before, unlike Bukkit, which gives null for a
	 * command that plugin.yml does not declare.
	 */
	public Command getCommand(String name) {
		return commands.computeIfAbsent(name, key -> new Command());
	}

	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		dataFolder.mkdirs();
		if (replace || !file.exists()) {
			try (InputStream in = getClass().getResourceAsStream("/" + name)) {
				Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}
}
