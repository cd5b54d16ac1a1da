// Stand-in for the Bukkit API (not the real thing): a YAML file read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/**
	 * No set here: unlike Bukkit's, values cannot be changed in memory.
	 */
	private final Map<?, ?> values;
	private final FileConfiguration defaults;
	private boolean copyDefaults;

	/** Reads the YAML in (none when null, which gives an empty file); a path it lacks is looked up in defaults. */
	public FileConfiguration(InputStream in, FileConfiguration defaults) throws IOException {
		this.defaults = defaults;
		try (InputStream source = in) {
			Map<?, ?> loaded = source == null ? null : new Yaml().load(new InputStreamReader(source, StandardCharsets.UTF_8));
			values = loaded == null ? new LinkedHashMap<>() : loaded;
		}
	}

	/**
	 * Bukkit returns a separate options object; here the same configuration.
	 */
	public FileConfiguration options() {
		return this;
	}

	/** With true, save also writes the defaults that the file lacks. */
	public FileConfiguration copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}

	/** Follows a dotted path through nested sections, matching each key by its text; the text of the value, else the default's, else null. */
	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			value = value instanceof Map<?, ?> section ? find(section, key) : null;
		}
		if (value == null) {
			return defaults == null ? null : defaults.getString(path);
		}
		return String.valueOf(value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(copyDefaults ? merge(values, defaults.values) : values, out);
		}
	}

	private static Object find(Map<?, ?> section, String key) {
		for (Map.Entry<?, ?> entry : section.entrySet()) {
			if (String.valueOf(entry.getKey()).equals(key)) {
				return entry.getValue();
			}
		}
		return null;
	}

	private static Map<Object, Object> merge(Map<?, ?> values, Map<?, ?> defaults) {
		Map<Object, Object> merged = new LinkedHashMap<>(defaults);
		values.forEach((key, value) -> merged.put(key, value instanceof Map<?, ?> section && defaults.get(key) instanceof Map<?, ?> fallback ? merge(section, fallback) : value));
		return merged;
	}
}
