// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public interface World {

	void playEffect(Location location, Effect effect, int data);

	void playSound(Location location, Sound sound, float volume, float pitch);

	Item dropItemNaturally(Location location, ItemStack item);
}
