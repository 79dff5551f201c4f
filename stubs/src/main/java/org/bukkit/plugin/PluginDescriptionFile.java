// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * What a plug-in's plugin.yml says of it.
 */
public final class PluginDescriptionFile {

	private final String name;
	private final String version;
	private final String main;
	private final Map<String, String> commands = new LinkedHashMap<String, String>();

	public PluginDescriptionFile(InputStream in) {
		Map<?, ?> yml = (Map<?, ?>) new Yaml().load(in);
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		main = String.valueOf(yml.get("main"));
		if (yml.get("commands") instanceof Map) {
			for (Map.Entry<?, ?> command : ((Map<?, ?>) yml.get("commands")).entrySet()) {
				Object usage = command.getValue() instanceof Map ? ((Map<?, ?>) command.getValue()).get("usage") : null;
				commands.put(String.valueOf(command.getKey()), usage == null ? null : String.valueOf(usage));
			}
		}
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public String getMain() {
		return main;
	}

	/**
	 * The declared commands by name, each with its usage, or null where it declares none.
	 */
	public Map<String, String> getCommands() {
		return commands;
	}
}
