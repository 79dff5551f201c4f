// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {

	/**
	 * Registers each public @EventHandler method of the listener, inherited ones included.
	 */
	void registerEvents(Listener listener, Plugin plugin);

	/**
	 * Hands the event to every registered handler that takes its type, in the order registered.
	 * A handler's exception is logged, and the other handlers still run.
	 */
	void callEvent(Event event);
}
