// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.inventory.meta;

import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/**
 * The display name and enchantments of an item stack, as a copy that setItemMeta stores back.
 */
public interface ItemMeta {

	String getDisplayName();

	void setDisplayName(String name);

	Map<Enchantment, Integer> getEnchants();

	/**
	 * Adds the enchantment at that level; true when the meta changed.
	 */
	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);
}
