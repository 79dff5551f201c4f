// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit;

public class Location {

	private final World world;
	private final double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public String toString() {
		return "(" + (int) x + ", " + (int) y + ", " + (int) z + ")";
	}
}
