// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/**
 * One block position of a world: two blocks at the same position of the same world are equal.
 */
public interface Block {

	Material getType();

	Location getLocation();

	World getWorld();
}
