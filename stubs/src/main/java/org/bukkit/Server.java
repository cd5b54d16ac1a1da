// Stand-in for a Bukkit server (not the real thing): loads one plug-in jar, enables it, then reads typed lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * An interface in Bukkit; here a class that the test creates and drives directly.
 */
public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final PrintStream screen;
	private final CommandSender console;
	private JavaPlugin plugin;

	public Server(PrintStream screen) {
		this.screen = screen;
		console = screen::println;
	}

	/** java -jar <this jar> <plug-in jar>: the data folder is plugins/<name>/ here; stop or the end of input ends it. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		server.enable(new File(args[0]), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.type(line);
		}
	}

	public void enable(File jar, File pluginsFolder) throws Exception {
		Bukkit.setServer(this);
		plugin = JavaPlugin.load(jar, pluginsFolder);
		plugin.onEnable();
	}

	/** One typed line: join NAME [PERMISSION...], quit NAME, as NAME COMMAND [ARGS...], or a command from the console. */
	public void type(String line) {
		String[] words = line.trim().split(" +");
		switch (words.length > 1 ? words[0] : "") {
			case "join" -> {
				Player player = new Player(words[1], Set.copyOf(List.of(words).subList(2, words.length)), screen);
				players.put(player.getName(), player);
				fire(new PlayerJoinEvent(player, player.getName() + " joined the game"));
			}
			case "quit" -> {
				Player player = online(words[1]);
				if (player != null) {
					fire(new PlayerQuitEvent(player, player.getName() + " left the game"));
					players.remove(player.getName());
				}
			}
			case "as" -> {
				Player player = online(words[1]);
				if (player != null) {
					dispatch(player, Arrays.copyOfRange(words, 2, words.length));
				}
			}
			default -> {
				if (!line.isBlank()) {
					dispatch(console, words);
				}
			}
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	/** Shows once on the console and once for each online player. */
	public void broadcastMessage(String message) {
		console.sendMessage(message);
		players.values().forEach(player -> player.sendMessage(message));
	}

	private Player online(String name) {
		Player player = players.get(name);
		if (player == null) {
			console.sendMessage(name + " is not online.");
		}
		return player;
	}

	/** Hands the event to the listeners, then broadcasts its line unless one set it to null. */
	private void fire(PlayerEvent event) {
		pluginManager.callEvent(event);
		if (event.getMessage() != null) {
			broadcastMessage(event.getMessage());
		}
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words.length == 0 ? "" : words[0];
		PluginCommand command = plugin.getCommand(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + label);
		} else {
			command.execute(sender, label, Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
