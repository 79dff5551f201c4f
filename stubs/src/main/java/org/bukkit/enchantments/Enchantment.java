// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.enchantments;

/**
 * The enchantments under their API names, which differ from the in-game ones (DIG_SPEED is
 * Efficiency, OXYGEN is Respiration, and so on).
 */
public enum Enchantment {
	PROTECTION_ENVIRONMENTAL, PROTECTION_FIRE, PROTECTION_FALL, PROTECTION_EXPLOSIONS,
	PROTECTION_PROJECTILE, OXYGEN, WATER_WORKER, THORNS,
	DAMAGE_ALL, DAMAGE_UNDEAD, DAMAGE_ARTHROPODS, KNOCKBACK, FIRE_ASPECT, LOOT_BONUS_MOBS,
	DIG_SPEED, SILK_TOUCH, DURABILITY, LOOT_BONUS_BLOCKS,
	ARROW_DAMAGE, ARROW_KNOCKBACK, ARROW_FIRE, ARROW_INFINITE
}
