// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * A plug-in's main class. Only the server's plug-in loader creates one, once per plug-in; any
 * other construction throws IllegalStateException.
 */
public abstract class JavaPlugin implements Plugin {

	private final PluginClassLoader loader;
	private FileConfiguration config;

	public JavaPlugin() {
		if (!(getClass().getClassLoader() instanceof PluginClassLoader)) {
			throw new IllegalStateException("JavaPlugin requires the server's plug-in loader");
		}
		loader = (PluginClassLoader) getClass().getClassLoader();
		loader.initialize(this);
	}

	public PluginDescriptionFile getDescription() {
		return loader.getDescription();
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/**
	 * config.yml of the data folder, over the config.yml in the plug-in's jar as its defaults.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			URL defaults = loader.findResource("config.yml");
			try (InputStream in = defaults == null ? null : defaults.openStream()) {
				config = new FileConfiguration(new File(loader.getDataFolder(), "config.yml"), in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(loader.getDataFolder(), "config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
