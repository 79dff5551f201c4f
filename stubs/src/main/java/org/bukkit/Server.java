// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;

public interface Server {

	PluginManager getPluginManager();

	/**
	 * The command that a plug-in's plugin.yml declares under that name, or null.
	 */
	PluginCommand getPluginCommand(String name);
}
