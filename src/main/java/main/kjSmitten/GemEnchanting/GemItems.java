/*
 * Holds the 22 gem stacks as static fields shared by GemDrops, GemEnchantingCommand and main_2,
 * which fills them in onEnable; they stay null until then. The fields are read through the class
 * name, while gi holds one instance returned by getInstance.
 */
package main.kjSmitten.GemEnchanting;

import org.bukkit.inventory.ItemStack;

public class GemItems {
	
	static GemItems gi = new GemItems();
	
	public static GemItems getInstance() {
		return gi;
	}
	
	public static main_2 plugin;
	
	public static ItemStack efficiencyGem;
	public static ItemStack silkTouchGem;
	public static ItemStack unbreakingGem;
	public static ItemStack fortuneGem;
	public static ItemStack protectionGem;
	public static ItemStack fireProtectionGem;
	public static ItemStack featherFallingGem;
	public static ItemStack blastProtectionGem;
	public static ItemStack projectileProtectionGem;
	public static ItemStack respirationGem;
	public static ItemStack aquaAffinityGem;
	public static ItemStack thornsGem;
	public static ItemStack sharpnessGem;
	public static ItemStack smiteGem;
	public static ItemStack spiderBaneGem;
	public static ItemStack knockbackGem;
	public static ItemStack fireAspectGem;
	public static ItemStack lootingGem;
	public static ItemStack powerGem;
	public static ItemStack punchGem;
	public static ItemStack flameGem;
	public static ItemStack infinityGem;

}
