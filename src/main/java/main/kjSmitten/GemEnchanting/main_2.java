/*
 * Serves as the plugin's entry point. On enable it registers three event listeners, binds both
 * command names to GemEnchantingCommand and writes config defaults. It then builds the 22
 * enchanted emerald stacks that GemDrops and GemEnchantingCommand hand out. Each gem is a single
 * emerald named Enchanted Gem with one level-1 enchantment, so gems differ only in that
 * enchantment. The class also listens for the enchanting table's prepare event and cancels it when
 * the config flag is set.
 */
package main.kjSmitten.GemEnchanting;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandExecutor;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class main_2 extends JavaPlugin implements Listener {
	
	public static main_2 plugin;
	
	public static GemItems gemItem = new GemItems();
	/**
	 * Created when the class loads, before onEnable, and registered as a listener there.
	 */
	public static Enchanting enchant = new Enchanting(plugin);
	public static GemDrops gemDrops = new GemDrops(plugin);

    /**
     * The shared Minecraft logger adds no plugin prefix, so each message builds its own from the
     * name and version in the plugin description.
     */
    Logger log = Logger.getLogger("Minecraft");

	@Override
	public void onEnable() {
		
		PluginDescriptionFile descFile = this.getDescription();
		log.info("[" + descFile.getName() + "] " + "GemEnchanting" + " v" + descFile.getVersion() + " has been enabled!");
		
		// The plugin itself is registered so that disableVanillaEnchant receives events.
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getPluginManager().registerEvents(enchant, this);
		Bukkit.getServer().getPluginManager().registerEvents(gemDrops, this);
		// Each name gets its own executor instance. Both behave the same because onCommand accepts
		// either typed label.
		this.setExecutor("gemenchanting", new GemEnchantingCommand());
		this.setExecutor("ge", new GemEnchantingCommand());
		// copyDefaults(true) makes saveConfig write any default keys missing from the saved config
		// file, such as the flag read by disableVanillaEnchant.
		getConfig().options().copyDefaults(true);
		saveConfig();
		
		// The gem fields are null until these assignments run, so the drop listener and the
		// command depend on onEnable having reached this point. getItemMeta returns a copy, so
		// each block must call setItemMeta for the name and enchantment to reach the stack.
		GemItems.aquaAffinityGem = new ItemStack(Material.EMERALD,1);
		ItemMeta AAGMeta = GemItems.aquaAffinityGem.getItemMeta();
		// The leading ChatColor.RESET code clears formatting at the start of the name.
		AAGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		// Level 1 is within every enchantment's normal maximum, so passing false for ignoring
		// level limits never rejects it. WATER_WORKER is Bukkit's legacy name for Aqua Affinity.
		// Others below follow the same scheme, for example DIG_SPEED for Efficiency, OXYGEN for
		// Respiration and DURABILITY for Unbreaking.
		AAGMeta.addEnchant(Enchantment.WATER_WORKER, 1, false);
		GemItems.aquaAffinityGem.setItemMeta(AAGMeta);
		
		GemItems.blastProtectionGem = new ItemStack(Material.EMERALD,1);
		ItemMeta BPGMeta = GemItems.blastProtectionGem.getItemMeta();
		BPGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		BPGMeta.addEnchant(Enchantment.PROTECTION_EXPLOSIONS, 1, false);
		GemItems.blastProtectionGem.setItemMeta(BPGMeta);
		
		GemItems.efficiencyGem = new ItemStack(Material.EMERALD,1);
		ItemMeta EGMeta = GemItems.efficiencyGem.getItemMeta();
		EGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		EGMeta.addEnchant(Enchantment.DIG_SPEED, 1, false);
		GemItems.efficiencyGem.setItemMeta(EGMeta);
		
		GemItems.featherFallingGem = new ItemStack(Material.EMERALD,1);
		ItemMeta FFGMeta = GemItems.featherFallingGem.getItemMeta();
		FFGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		FFGMeta.addEnchant(Enchantment.PROTECTION_FALL, 1, false);
		GemItems.featherFallingGem.setItemMeta(FFGMeta);
		
		GemItems.fireAspectGem = new ItemStack(Material.EMERALD,1);
		ItemMeta FAGMeta = GemItems.fireAspectGem.getItemMeta();
		// Here the enchantment is set before the name, unlike the other blocks. Both edits go into
		// the same meta before it is written back, so the result is the same.
		FAGMeta.addEnchant(Enchantment.FIRE_ASPECT, 1, false);
		FAGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		GemItems.fireAspectGem.setItemMeta(FAGMeta);
		
		GemItems.fireProtectionGem = new ItemStack(Material.EMERALD,1);
		ItemMeta FPGMeta = GemItems.fireProtectionGem.getItemMeta();
		FPGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		FPGMeta.addEnchant(Enchantment.PROTECTION_FIRE, 1, false);
		GemItems.fireProtectionGem.setItemMeta(FPGMeta);
		
		GemItems.flameGem = new ItemStack(Material.EMERALD,1);
		ItemMeta FGMeta = GemItems.flameGem.getItemMeta();
		FGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		FGMeta.addEnchant(Enchantment.ARROW_FIRE, 1, false);
		GemItems.flameGem.setItemMeta(FGMeta);
		
		GemItems.fortuneGem = new ItemStack(Material.EMERALD,1);
		ItemMeta FortuneGMeta = GemItems.fortuneGem.getItemMeta();
		FortuneGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		// LOOT_BONUS_BLOCKS is Fortune; LOOT_BONUS_MOBS below is Looting.
		FortuneGMeta.addEnchant(Enchantment.LOOT_BONUS_BLOCKS, 1, false);
		GemItems.fortuneGem.setItemMeta(FortuneGMeta);
		
		GemItems.infinityGem = new ItemStack(Material.EMERALD,1);
		ItemMeta IGMeta = GemItems.infinityGem.getItemMeta();
		IGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		IGMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, false);
		GemItems.infinityGem.setItemMeta(IGMeta);
		
		GemItems.knockbackGem = new ItemStack(Material.EMERALD,1);
		ItemMeta KGMeta = GemItems.knockbackGem.getItemMeta();
		KGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		KGMeta.addEnchant(Enchantment.KNOCKBACK, 1, false);
		GemItems.knockbackGem.setItemMeta(KGMeta);
		
		GemItems.lootingGem = new ItemStack(Material.EMERALD,1);
		ItemMeta LGMeta = GemItems.lootingGem.getItemMeta();
		LGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		LGMeta.addEnchant(Enchantment.LOOT_BONUS_MOBS, 1, false);
		GemItems.lootingGem.setItemMeta(LGMeta);
		
		GemItems.powerGem = new ItemStack(Material.EMERALD,1);
		ItemMeta PGMeta = GemItems.powerGem.getItemMeta();
		PGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		// ARROW_DAMAGE is Power. ARROW_KNOCKBACK below is Punch, ARROW_FIRE above is Flame and
		// ARROW_INFINITE is Infinity.
		PGMeta.addEnchant(Enchantment.ARROW_DAMAGE, 1, false);
		GemItems.powerGem.setItemMeta(PGMeta);
		
		GemItems.projectileProtectionGem = new ItemStack(Material.EMERALD,1);
		ItemMeta PPGMeta = GemItems.projectileProtectionGem.getItemMeta();
		PPGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		PPGMeta.addEnchant(Enchantment.PROTECTION_PROJECTILE, 1, false);
		GemItems.projectileProtectionGem.setItemMeta(PPGMeta);
		
		GemItems.protectionGem = new ItemStack(Material.EMERALD,1);
		ItemMeta ProtectionGMeta = GemItems.protectionGem.getItemMeta();
		ProtectionGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		// PROTECTION_ENVIRONMENTAL is plain Protection.
		ProtectionGMeta.addEnchant(Enchantment.PROTECTION_ENVIRONMENTAL, 1, false);
		GemItems.protectionGem.setItemMeta(ProtectionGMeta);
		
		GemItems.punchGem = new ItemStack(Material.EMERALD,1);
		ItemMeta PunchGMeta = GemItems.punchGem.getItemMeta();
		PunchGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		PunchGMeta.addEnchant(Enchantment.ARROW_KNOCKBACK, 1, false);
		GemItems.punchGem.setItemMeta(PunchGMeta);
		
		GemItems.respirationGem = new ItemStack(Material.EMERALD,1);
		ItemMeta RGMeta = GemItems.respirationGem.getItemMeta();
		RGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		RGMeta.addEnchant(Enchantment.OXYGEN, 1, false);
		GemItems.respirationGem.setItemMeta(RGMeta);
		
		GemItems.sharpnessGem = new ItemStack(Material.EMERALD,1);
		ItemMeta SGMeta = GemItems.sharpnessGem.getItemMeta();
		SGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		// DAMAGE_ALL is Sharpness, DAMAGE_UNDEAD is Smite and DAMAGE_ARTHROPODS is Bane of
		// Arthropods.
		SGMeta.addEnchant(Enchantment.DAMAGE_ALL, 1, false);
		GemItems.sharpnessGem.setItemMeta(SGMeta);
		
		GemItems.silkTouchGem = new ItemStack(Material.EMERALD,1);
		ItemMeta STGMeta = GemItems.silkTouchGem.getItemMeta();
		STGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		STGMeta.addEnchant(Enchantment.SILK_TOUCH, 1, false);
		GemItems.silkTouchGem.setItemMeta(STGMeta);
		
		GemItems.smiteGem = new ItemStack(Material.EMERALD,1);
		ItemMeta SmiteGMeta = GemItems.smiteGem.getItemMeta();
		SmiteGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		SmiteGMeta.addEnchant(Enchantment.DAMAGE_UNDEAD, 1, false);
		GemItems.smiteGem.setItemMeta(SmiteGMeta);
		
		GemItems.spiderBaneGem = new ItemStack(Material.EMERALD,1);
		ItemMeta SBGMeta = GemItems.spiderBaneGem.getItemMeta();
		SBGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		SBGMeta.addEnchant(Enchantment.DAMAGE_ARTHROPODS, 1, false);
		GemItems.spiderBaneGem.setItemMeta(SBGMeta);
		
		GemItems.thornsGem = new ItemStack(Material.EMERALD,1);
		ItemMeta TGMeta = GemItems.thornsGem.getItemMeta();
		TGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		TGMeta.addEnchant(Enchantment.THORNS, 1, false);
		GemItems.thornsGem.setItemMeta(TGMeta);
		
		GemItems.unbreakingGem = new ItemStack(Material.EMERALD,1);
		ItemMeta UGMeta = GemItems.unbreakingGem.getItemMeta();
		UGMeta.setDisplayName(ChatColor.RESET+"Enchanted Gem");
		UGMeta.addEnchant(Enchantment.DURABILITY, 1, false);
		GemItems.unbreakingGem.setItemMeta(UGMeta);
		
	}
	
	@Override
	public void onDisable() {
		PluginDescriptionFile descFile = this.getDescription();
		log.info("[" + descFile.getName() + "] " + "GemEnchanting" + " v" + descFile.getVersion() + " has been disabled!");
		
	}
	
	@EventHandler
	public void disableVanillaEnchant(PrepareItemEnchantEvent event) {
		// getBoolean gives false when the key is absent, so vanilla enchanting stays on unless the
		// config sets the flag to true. Cancelling the prepare event stops the table from offering
		// enchantments.
		if (getConfig().getBoolean("Disable Vanilla Enchanting")) {
			event.setCancelled(true);
		}
	}
	

	public void setExecutor(String command, CommandExecutor executor) {
		// getPluginCommand returns null for a name the plugin does not declare, so each name
		// passed here must be declared as one of its commands.
		Bukkit.getPluginCommand(command).setExecutor(executor);
	}

}
