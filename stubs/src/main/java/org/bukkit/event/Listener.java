// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.event;

/**
 * A class whose @EventHandler methods receive events once registered.
 */
public interface Listener {
}
