// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private int amount;
	private Meta meta = new Meta();

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	/**
	 * A copy: changes to it count once setItemMeta stores it.
	 */
	public ItemMeta getItemMeta() {
		return meta.copy();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = ((Meta) meta).copy();
		return true;
	}

	/**
	 * Stores any enchantment at any level unchecked, unlike Bukkit, which throws
	 * IllegalArgumentException when the enchantment doesn't fit the item or the level is out of
	 * range.
	 */
	public void addEnchantment(Enchantment enchantment, int level) {
		meta.enchants.put(enchantment, level);
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return meta.getEnchants();
	}

	/**
	 * Same type and meta, whatever the amount.
	 */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && meta.equals(other.meta);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof ItemStack && amount == ((ItemStack) other).amount && isSimilar((ItemStack) other);
	}

	@Override
	public int hashCode() {
		return type.hashCode() * 31 + amount;
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount);
		copy.meta = meta.copy();
		return copy;
	}

	/**
	 * Type, amount, display name and enchantments with levels, e.g. EMERALD x1 "Enchanted Gem"
	 * DAMAGE_ALL 1.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder(type + " x" + amount);
		if (meta.name != null) {
			text.append(" \"").append(ChatColor.stripColor(meta.name)).append('"');
		}
		for (Map.Entry<Enchantment, Integer> entry : meta.enchants.entrySet()) {
			text.append(' ').append(entry.getKey()).append(' ').append(entry.getValue());
		}
		return text.toString();
	}

	private static final class Meta implements ItemMeta {

		private String name;
		private final Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();

		Meta copy() {
			Meta copy = new Meta();
			copy.name = name;
			copy.enchants.putAll(enchants);
			return copy;
		}

		public String getDisplayName() {
			return name;
		}

		public void setDisplayName(String name) {
			this.name = name;
		}

		public Map<Enchantment, Integer> getEnchants() {
			return new LinkedHashMap<Enchantment, Integer>(enchants);
		}

		/**
		 * ignoreLevelRestriction is ignored here and any level is stored, unlike Bukkit, which
		 * refuses a level outside the enchantment's range unless that flag is true.
		 */
		public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
			Integer old = enchants.put(enchantment, level);
			return old == null || old != level;
		}

		@Override
		public boolean equals(Object other) {
			return other instanceof Meta && Objects.equals(name, ((Meta) other).name) && enchants.equals(((Meta) other).enchants);
		}

		@Override
		public int hashCode() {
			return enchants.hashCode();
		}
	}
}
