// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.plugin;

/**
 * A plug-in, as the server knows it.
 */
public interface Plugin {
}
