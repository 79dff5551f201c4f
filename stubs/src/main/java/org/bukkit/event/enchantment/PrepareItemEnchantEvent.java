// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.event.enchantment;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

/**
 * An item is put into an enchanting table; cancelled, the table offers no enchantments.
 */
public class PrepareItemEnchantEvent extends Event implements Cancellable {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
