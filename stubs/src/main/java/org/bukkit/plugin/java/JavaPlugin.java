// Stand-in for the Bukkit API (not the real thing): a plug-in's main class, loaded from its jar by the stand-in server.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	// Set by load just before the main class is created, so that its field initializers see them.
	private static PluginDescriptionFile nextDescription;
	private static File nextDataFolder;

	private final PluginDescriptionFile description = nextDescription;
	private final File dataFolder = nextDataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private FileConfiguration config;

	protected JavaPlugin() {
		description.getCommands().keySet().forEach(name -> commands.put(String.valueOf(name), new PluginCommand()));
	}

	/** Reads plugin.yml from a plug-in jar (or classes folder) and creates its main class, with plugins/<name>/ as its data folder. */
	public static JavaPlugin load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, JavaPlugin.class.getClassLoader());
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			nextDescription = new PluginDescriptionFile(new Yaml().load(in));
		}
		nextDataFolder = new File(pluginsFolder, nextDescription.getName());
		return (JavaPlugin) loader.loadClass(nextDescription.getMain()).getConstructor().newInstance();
	}

	public void onEnable() {
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	/** The command that plugin.yml declares under that name, else null. */
	public PluginCommand getCommand(String name) {
		// Exact name only; Bukkit also matches aliases and ignores case.
		return commands.get(name);
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from the data folder again, with the jar's own config.yml as its defaults. */
	public void reloadConfig() {
		File file = new File(dataFolder, "config.yml");
		try {
			FileConfiguration defaults = new FileConfiguration(getClass().getResourceAsStream("/config.yml"), null);
			config = new FileConfiguration(file.exists() ? new FileInputStream(file) : null, defaults);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			// Bukkit logs a failed save; here it throws.
			throw new UncheckedIOException(e);
		}
	}
}
