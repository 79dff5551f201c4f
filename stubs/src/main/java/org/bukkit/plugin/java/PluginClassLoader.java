// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads one plug-in, a jar or a folder of classes, and creates its one JavaPlugin. The plug-in's
 * own classes come from it before its parent, as on a server whose class path doesn't hold them.
 */
public final class PluginClassLoader extends URLClassLoader {

	private final PluginDescriptionFile description;
	private final File dataFolder;
	private JavaPlugin plugin;

	public PluginClassLoader(File file, File pluginsFolder, ClassLoader parent) throws IOException {
		super(new URL[] { file.toURI().toURL() }, parent);
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new FileNotFoundException(file + " has no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(pluginsFolder, description.getName());
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	File getDataFolder() {
		return dataFolder;
	}

	/**
	 * Creates the main class that plugin.yml names.
	 */
	public JavaPlugin createPlugin() throws ReflectiveOperationException {
		return Class.forName(description.getMain(), true, this).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
	}

	/**
	 * Called by each JavaPlugin constructor: a plug-in has one.
	 */
	void initialize(JavaPlugin plugin) {
		if (this.plugin != null) {
			throw new IllegalStateException("Plugin already initialized!");
		}
		this.plugin = plugin;
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null) {
				try {
					loaded = findClass(name);
				} catch (ClassNotFoundException notOwn) {
					return super.loadClass(name, resolve);
				}
			}
			return loaded;
		}
	}
}
