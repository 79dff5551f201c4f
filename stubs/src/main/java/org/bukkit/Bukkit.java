// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.command.PluginCommand;

/**
 * Static access to the one running server.
 */
public final class Bukkit {

	private static Server server;

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static PluginCommand getPluginCommand(String name) {
		return server.getPluginCommand(name);
	}
}
