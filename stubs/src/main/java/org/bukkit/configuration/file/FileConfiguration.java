// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * A flat YAML configuration: the values of a file, over the defaults bundled with a plug-in.
 */
public class FileConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	private final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	/**
	 * Reads the values from file and the defaults from defaultsIn; either may be missing (a file
	 * that doesn't exist, or null).
	 */
	public FileConfiguration(File file, InputStream defaultsIn) throws IOException {
		if (file.exists()) {
			read(Files.newInputStream(file.toPath()), values);
		}
		if (defaultsIn != null) {
			read(defaultsIn, defaults);
		}
	}

	private static void read(InputStream in, Map<String, Object> into) throws IOException {
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			Object loaded = new Yaml().load(reader);
			if (loaded instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) loaded).entrySet()) {
					into.put(String.valueOf(entry.getKey()), entry.getValue());
				}
			}
		}
	}

	public FileConfigurationOptions options() {
		return options;
	}

	/**
	 * The value when it is a boolean, else the default when that is one, else false.
	 */
	public boolean getBoolean(String key) {
		Object value = values.get(key);
		Object def = defaults.get(key);
		return value instanceof Boolean ? (Boolean) value : def instanceof Boolean && (Boolean) def;
	}

	/**
	 * Writes the values, with the defaults for missing keys when options().copyDefaults() is set.
	 */
	public void save(File file) throws IOException {
		if (options.copyDefaults()) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				if (!values.containsKey(entry.getKey())) {
					values.put(entry.getKey(), entry.getValue());
				}
			}
		}
		file.getParentFile().mkdirs();
		DumperOptions style = new DumperOptions();
		style.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = Files.newBufferedWriter(file.toPath(), StandardCharsets.UTF_8)) {
			new Yaml(style).dump(values, writer);
		}
	}
}
