// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.event;

/**
 * An event that a handler can cancel, so that the server doesn't carry it out.
 */
public interface Cancellable {

	boolean isCancelled();

	void setCancelled(boolean cancel);
}
