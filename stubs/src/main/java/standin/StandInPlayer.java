// Stand-in for a Minecraft player, written for GemEnchanting: 36 inventory slots, 0 to 8 the
// hotbar; messages sent to the player are printed.
package standin;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/**
 * The player, who is its own inventory too.
 */
public class StandInPlayer implements Player, PlayerInventory {

	private final PrintStream out;
	private final ItemStack[] slots = new ItemStack[36];
	int held;
	boolean op;
	GameMode mode = GameMode.SURVIVAL;

	public StandInPlayer(PrintStream out) {
		this.out = out;
	}

	public ItemStack getItemInHand() {
		return slots[held] == null ? new ItemStack(Material.AIR, 0) : slots[held];
	}

	public void setItemInHand(ItemStack item) {
		slots[held] = item == null || item.getType() == Material.AIR ? null : item.clone();
	}

	public PlayerInventory getInventory() {
		return this;
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		next: for (int i = 0; i < items.length; i++) {
			for (ItemStack stack : slots) {
				if (items[i].isSimilar(stack) && stack.getAmount() < 64) {
					// A similar stack under 64 takes the whole amount, even past 64; Bukkit's
					// addItem fills stacks only to their maximum size and sends the rest to other
					// slots or the returned map.
					stack.setAmount(stack.getAmount() + items[i].getAmount());
					continue next;
				}
			}
			int empty = Arrays.asList(slots).indexOf(null);
			if (empty < 0) {
				left.put(i, items[i]);
			} else {
				slots[empty] = items[i].clone();
			}
		}
		return left;
	}

	public GameMode getGameMode() {
		return mode;
	}

	public boolean isOp() {
		return op;
	}

	public void sendMessage(String message) {
		out.println("message: " + ChatColor.stripColor(message));
	}

	/**
	 * Prints each non-empty slot, the held one marked with *.
	 */
	void printInventory() {
		boolean empty = true;
		for (int slot = 0; slot < slots.length; slot++) {
			if (slots[slot] != null) {
				out.println((slot == held ? "* " : "  ") + slot + ": " + slots[slot]);
				empty = false;
			}
		}
		if (empty) {
			out.println("inventory empty");
		}
	}
}
