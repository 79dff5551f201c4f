// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * An item lying in a world.
 */
public interface Item {

	ItemStack getItemStack();
}
