// Stand-in for a Minecraft world, written for GemEnchanting: blocks are types at positions, and
// effects, sounds and drops are printed.
package standin;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class StandInWorld implements World {

	private final PrintStream out;
	private final Map<List<Object>, Material> types = new HashMap<List<Object>, Material>();
	/**
	 * Every item dropped, in order.
	 */
	public final List<Item> drops = new ArrayList<Item>();

	public StandInWorld(PrintStream out) {
		this.out = out;
	}

	public Block getBlockAt(int x, int y, int z) {
		return new Block(x, y, z);
	}

	public void playEffect(Location location, Effect effect, int data) {
		out.println("effect " + effect + " " + data + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		out.println("sound " + sound + " at " + location);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		// The drop is recorded at the exact location given; Bukkit's dropItemNaturally spawns an
		// item entity at a slightly random offset from it.
		final ItemStack dropped = item.clone();
		out.println("drop " + dropped + " at " + location);
		Item entity = () -> dropped;
		drops.add(entity);
		return entity;
	}

	/**
	 * The block at one position of this world; equal to every other at the same position.
	 */
	public final class Block implements org.bukkit.block.Block {

		private final List<Object> key;
		private final Location location;

		Block(int x, int y, int z) {
			key = Arrays.<Object>asList(StandInWorld.this, x, y, z);
			location = new Location(StandInWorld.this, x, y, z);
		}

		public Material getType() {
			Material type = types.get(key);
			return type == null ? Material.AIR : type;
		}

		public void setType(Material type) {
			types.put(key, type);
		}

		public Location getLocation() {
			return location;
		}

		public World getWorld() {
			return StandInWorld.this;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Block && key.equals(((Block) other).key);
		}

		@Override
		public int hashCode() {
			return key.hashCode();
		}
	}
}
