/*
 * Records where each player last died and lets permitted senders look it up with the pdl command.
 * On death, the player's block coordinates are put into the configured message and sent to them.
 * The same coordinates and world name are then written under the player's UUID in location.yml and
 * saved at once. The lookup subcommand turns a name into a UUID and reads those keys back from the
 * in-memory location config. onEnable loads both the location file and the message strings before
 * registering the command and listener, because both handlers read those fields.
 */
package me.minion325.deathlocation;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener, CommandExecutor {
	private List<String> stringList = new ArrayList<String>();
	private long timeAfterDeath;
	private String permissionMessage;
	private String message;
	private Random random = new Random();
	private File locationsFile;
	private FileConfiguration locationConfig;
	
	public void onEnable() {
		saveDefaultConfig();
		loadLocations();
		loadConfigData();
		getCommand("pdl").setExecutor(this);
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	private void playerDeath(PlayerDeathEvent e) {
		Player player = e.getEntity();
		// %x, %y and %z become whole-block coordinates: a death at x = -12.7 gives getBlockX() =
		// -13. So "&aDied at %x" reads "Died at -13", with &a turned into a colour code.
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("%x", Integer.toString(e.getEntity().getLocation().getBlockX())).replace("%y", Integer.toString(e.getEntity().getLocation().getBlockY())).replace("%z", Integer.toString(e.getEntity().getLocation().getBlockZ())));
		// Each death overwrites the previous entry under this UUID, so only the latest location is
		// kept.
		String path = e.getEntity().getUniqueId().toString();
		locationConfig.set(path + ".x", e.getEntity().getLocation().getBlockX());
		locationConfig.set(path + ".y", e.getEntity().getLocation().getBlockY());
		locationConfig.set(path + ".z", e.getEntity().getLocation().getBlockZ());
		locationConfig.set(path + ".w", e.getEntity().getWorld().getName());
		// Writes the whole file on every death; an IOException is only printed, and the entry
		// stays in memory.
		saveLocation();
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Holding either permission passes this gate, but each subcommand checks its own
		// permission. A sender with only lookup who types reload gets no reply.
		if (sender.hasPermission("pdl.commands.reload") || sender.hasPermission("pdl.commands.lookup")) {
			if (args.length >= 1) {
				if (args[0].equalsIgnoreCase("reload") && sender.hasPermission("pdl.commands.reload")) {
					// Re-reads config.yml from disk, then refreshes the cached message strings;
					// location.yml is not re-read.
					reloadConfig();
					loadConfigData();
				}
				if (args[0].equalsIgnoreCase("lookup") && sender.hasPermission("pdl.commands.lookup")) {
					if (args.length >= 2) {
						if (Bukkit.getOfflinePlayer(args[1]) != null) {
							try {
								String uuid = Bukkit.getOfflinePlayer(args[1]).getUniqueId().toString();
								// no stored entry means no recorded death
								if (!locationConfig.contains(uuid)) {
									sender.sendMessage("That player hasn't died before");
								}
								else {
									// getInt returns 0 for a missing sub-key, so a partly written
									// entry shows zeros instead of failing.
									sender.sendMessage("X: " + locationConfig.getInt(uuid + ".x"));
									sender.sendMessage("Y: " + locationConfig.getInt(uuid + ".y"));
									sender.sendMessage("Z: " + locationConfig.getInt(uuid + ".z"));
									sender.sendMessage("World: " + locationConfig.getString(uuid + ".w"));
								}
							}
							catch (NullPointerException e) {
								sender.sendMessage("That player hasn't died before");
							}
						}
						else {
							sender.sendMessage("Sorry, that player could not be found");
						}
					}
					else {
						sender.sendMessage("/pdl lookup <playername>");
					}
				}
			}
			else {
				sender.sendMessage("/pdl lookup <playername>");
			}
		}
		else {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', permissionMessage));
		}
		// Returning true in every branch stops Bukkit from printing the command's usage text.
		return true;
	}
	
	 private void loadLocations() {
	        locationsFile = new File(this.getDataFolder(), "location.yml");
	        // The bundled location.yml is copied out only when no file exists; the false flag also
	        // forbids overwriting.
	        if(!locationsFile.exists()){
	            this.saveResource("location.yml", false);
	        }        
	        locationConfig = YamlConfiguration.loadConfiguration(locationsFile);
	    }
	private void saveLocation() {
		try {
			locationConfig.save(locationsFile);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}
	
	private void loadConfigData() {
		// These strings are cached only at enable and on reload; a missing key leaves the field
		// null.
		permissionMessage = getConfig().getString("permission-message");
		message = getConfig().getString("message");
	}
	
}
