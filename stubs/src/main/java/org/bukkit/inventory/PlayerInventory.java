// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory {

	/**
	 * The stack in that slot, or null when it is empty. Slots 0 to 8 are the hotbar.
	 */
	ItemStack getItem(int slot);

	/**
	 * Puts a copy of each item onto stacks of the same type and meta that hold under 64, the rest
	 * into the first empty slots; returns what found no room, by the index of its argument.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
