// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends CommandSender {

	/**
	 * The very stack in the held slot, so changing it changes what the player holds; an AIR
	 * stack when the hand is empty.
	 */
	ItemStack getItemInHand();

	void setItemInHand(ItemStack item);

	PlayerInventory getInventory();

	GameMode getGameMode();
}
