/*
 * Lets players load enchanted gems into enchantment tables and then enchant held items from those
 * tables, all by left-clicking the table. A left-click while holding a gem records that gem kind
 * against the clicked table and empties the player's hand. A left-click while holding a sword,
 * tool, armor piece, bow, shears, hoe, flint and steel or carrot stick applies the recorded gems
 * that its category accepts, at level 1, and clears those records. The records live in one
 * Block-keyed map per gem kind, shared by the two interact handlers, and the block-break handler
 * drops every record for a broken table. A gem must therefore be deposited in one click before a
 * later click can apply it.
 */
package main.kjSmitten.GemEnchanting;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * A Bukkit listener whose three handlers are found through their EventHandler annotations. All
 * per-table gem state is kept only in this instance's maps, so it lasts only as long as this
 * object does.
 */
public class Enchanting
implements Listener
{
	/*keep a copy of the plugin instance*/
	public static main_2 plugin;
	/**
	 * Stores the given instance in a static field, so every Enchanting object shares it and the
	 * most recent construction replaces it.
	 */
	public Enchanting(main_2 instance)
	{
		plugin = instance;
	}

	/**
	 * One map per gem kind, 22 in all, each used as a set of tables: the value is always null and
	 * only containsKey matters. A table can hold one gem of each kind at once but never two of the
	 * same kind, because a deposit is refused while the key is present. Keys are matched with
	 * Block's equals and hashCode.
	 */
	HashMap<Block, ArrayList<Block>> efficiencyGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> silkTouchGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> unbreakingGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> fortuneGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> protectionGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> fireProtectGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> featherFallingGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> blastProtectGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> projectileProtectGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> respirationGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> aquaAffinityGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> thornGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> sharpnessGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> smiteGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> spiderBaneGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> knockbackGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> fireAspectGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> lootingGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> powerGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> punchGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> flameGemed = new HashMap<Block, ArrayList<Block>>();
	HashMap<Block, ArrayList<Block>> infinityGemed = new HashMap<Block, ArrayList<Block>>();

	/*adds each type of enchanted gem to an enchantment table*/
	@EventHandler
public void onAddEnchantedGem(PlayerInteractEvent event)
{

	// The action test runs first, so getClickedBlock is only read for block clicks, where a block
	// is present. Any other click, or a left-click on a different block, changes nothing.
	if(event.getAction() == Action.LEFT_CLICK_BLOCK && event.getClickedBlock().getType() == Material.ENCHANTMENT_TABLE)
	{
		final Player player = event.getPlayer();
		final Block table = event.getClickedBlock();
		final World world = event.getClickedBlock().getWorld();

			//aqua affinity
			if(player.getItemInHand().equals(GemItems.aquaAffinityGem) && !aquaAffinityGemed.containsKey(table))
			{
				// Marks this table as holding an aqua affinity gem; the value stays null. If the
				// table already holds one, the containsKey test above fails and the player keeps
				// the gem. In enchantItem only helmets consume this gem.
				aquaAffinityGemed.put(table, null);
				// Every deposit and every application plays this same effect and sound at the
				// table, so players get identical feedback for putting a gem in and for using one.
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				// Replacing the hand with air removes the whole held stack, not one item. The
				// match uses ItemStack.equals, which in Bukkit also compares stack size, so only a
				// stack identical to the GemItems gem is taken. Later checks in this same click
				// then compare against the emptied hand.
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}
			
			//blast protection
			if(player.getItemInHand().equals(GemItems.blastProtectionGem) && !blastProtectGemed.containsKey(table))
			{
				// Blast protection is consumed by any of the armor pieces listed in enchantItem.
				blastProtectGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}
			
			//efficiency
			if(player.getItemInHand().equals(GemItems.efficiencyGem) && !efficiencyGemed.containsKey(table))
			{
				// Efficiency is consumed by axes, pickaxes, spades and shears.
				efficiencyGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//feather falling 
			if(player.getItemInHand().equals(GemItems.featherFallingGem) && !featherFallingGemed.containsKey(table))
			{
				// Feather falling is consumed only by boots, through the second if chain in
				// enchantItem.
				featherFallingGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//fire aspect
			if(player.getItemInHand().equals(GemItems.fireAspectGem) && !fireAspectGemed.containsKey(table))
			{
				// Fire aspect is consumed only by swords; an axe leaves it on the table.
				fireAspectGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//fire protection
			if(player.getItemInHand().equals(GemItems.fireProtectionGem) && !fireProtectGemed.containsKey(table))
			{
				// Fire protection is consumed by any listed armor piece.
				fireProtectGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//flame
			if(player.getItemInHand().equals(GemItems.flameGem) && !flameGemed.containsKey(table))
			{
				// Flame is consumed only by bows.
				flameGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//fortune
			if(player.getItemInHand().equals(GemItems.fortuneGem) && !fortuneGemed.containsKey(table))
			{
				// Fortune is consumed by axes, pickaxes and spades, but not by shears.
				fortuneGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//infinity
			if(player.getItemInHand().equals(GemItems.infinityGem) && !infinityGemed.containsKey(table))
			{
				// Infinity is consumed only by bows.
				infinityGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//knockback
			if(player.getItemInHand().equals(GemItems.knockbackGem) && !knockbackGemed.containsKey(table))
			{
				// Knockback is consumed only by swords.
				knockbackGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//looting
			if(player.getItemInHand().equals(GemItems.lootingGem) && !lootingGemed.containsKey(table))
			{
				// Looting is consumed only by swords.
				lootingGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//power
			if(player.getItemInHand().equals(GemItems.powerGem) && !powerGemed.containsKey(table))
			{
				// Power is consumed only by bows.
				powerGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//projectile protection
			if(player.getItemInHand().equals(GemItems.projectileProtectionGem) && !projectileProtectGemed.containsKey(table))
			{
				// Projectile protection is consumed by any listed armor piece.
				projectileProtectGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//protection
			if(player.getItemInHand().equals(GemItems.protectionGem) && !protectionGemed.containsKey(table))
			{
				// Protection is consumed by any listed armor piece.
				protectionGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}

			//punch
			if(player.getItemInHand().equals(GemItems.punchGem) && !punchGemed.containsKey(table))
			{
				// Punch is consumed only by bows.
				punchGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}

			//respiration
			if(player.getItemInHand().equals(GemItems.respirationGem) && !respirationGemed.containsKey(table))
			{
				// Respiration is consumed only by helmets.
				respirationGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//sharpness
			if(player.getItemInHand().equals(GemItems.sharpnessGem) && !sharpnessGemed.containsKey(table))
			{
				// Sharpness is consumed by swords and axes.
				sharpnessGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//silk touch
			if(player.getItemInHand().equals(GemItems.silkTouchGem) && !silkTouchGemed.containsKey(table))
			{
				// Silk touch is consumed by axes, pickaxes, spades and shears.
				silkTouchGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
				
			}

			//smite
			if(player.getItemInHand().equals(GemItems.smiteGem) && !smiteGemed.containsKey(table))
			{
				// Smite is consumed by swords and axes.
				smiteGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}

			//spider bane
			if(player.getItemInHand().equals(GemItems.spiderBaneGem) && !spiderBaneGemed.containsKey(table))
			{
				// Spider bane is consumed by swords and axes.
				spiderBaneGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}

			//thorns
			if(player.getItemInHand().equals(GemItems.thornsGem) && !thornGemed.containsKey(table))
			{
				// Thorns is consumed by any listed armor piece.
				thornGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}

			//unbreaking
			if(player.getItemInHand().equals(GemItems.unbreakingGem) && !unbreakingGemed.containsKey(table))
			{
				// Unbreaking is checked in every category of enchantItem, including hoes, flint
				// and steel and the carrot stick, so any enchantable held item can take it.
				unbreakingGemed.put(table, null);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
				player.setItemInHand(new ItemStack(Material.AIR));
			}
				
		
	}
}

	@EventHandler
public void enchantItem(PlayerInteractEvent event)
{
	final Player player = event.getPlayer();
	final Block table = event.getClickedBlock();

	// Same trigger as onAddEnchantedGem, so both handlers receive each left-click on a table. What
	// gets applied depends only on the held item's material and on which gem maps contain this
	// table.
	if(event.getAction() == Action.LEFT_CLICK_BLOCK && table.getType() == Material.ENCHANTMENT_TABLE)
	{
		// Only the material picks the category, so the held item's damage, name or existing
		// enchantments don't affect which gems apply.
		final Material playerHandItem = player.getItemInHand().getType();
		final World world = event.getClickedBlock().getWorld();
		
		//Weapon Category
		if(playerHandItem == Material.WOOD_SWORD || playerHandItem == Material.STONE_SWORD || playerHandItem == Material.IRON_SWORD || playerHandItem == Material.GOLD_SWORD || playerHandItem == Material.DIAMOND_SWORD)
		{
			//Summoning Enchantments for Weapons
			if(fireAspectGemed.containsKey(table))
			{
				// Each check in this method enchants first and clears the gem second. Bukkit's
				// addEnchantment sets the enchantment at level 1, replacing any level the item
				// already has for it, and throws IllegalArgumentException when the item can't take
				// it. In that case the remove below never runs, so the table keeps its gem, and
				// every later check in this click is skipped as well.
				player.getItemInHand().addEnchantment(Enchantment.FIRE_ASPECT, 1);
				// Removing only this table's key consumes the gem here; the same gem kind recorded
				// on other tables is untouched.
				fireAspectGemed.remove(table);
				// One effect and sound per applied gem, so a click that applies three gems plays
				// them three times.
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			// Several gems apply in one click. A table holding sharpness, unbreaking and fortune
			// gives a wooden sword sharpness and unbreaking, removes those two keys, and leaves
			// fortune for a later axe, pickaxe or spade.
			if(knockbackGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.KNOCKBACK, 1);
				knockbackGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(sharpnessGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_ALL, 1);
				sharpnessGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(lootingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_MOBS, 1);
				lootingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(spiderBaneGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_ARTHROPODS, 1);
				spiderBaneGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(smiteGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_UNDEAD, 1);
				smiteGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}

		//Tool Category
		//axe, pickaxe, shovel
		else if(
				playerHandItem == Material.WOOD_AXE
				|| 
				playerHandItem == Material.STONE_AXE
				|| 
				playerHandItem == Material.IRON_AXE
				|| 
				playerHandItem == Material.GOLD_AXE
				|| 
				playerHandItem == Material.DIAMOND_AXE
		)
		{
			// Axes take the three damage gems as well as every tool gem. Fire aspect, knockback
			// and looting are not checked here, so they stay on the table when an axe is clicked.
			if(sharpnessGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_ALL, 1);
				sharpnessGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(smiteGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_UNDEAD, 1);
				smiteGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(spiderBaneGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DAMAGE_ARTHROPODS, 1);
				spiderBaneGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(efficiencyGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 1);
				efficiencyGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(silkTouchGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
				silkTouchGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(fortuneGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
				fortuneGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);
				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}
		else if(playerHandItem == Material.WOOD_PICKAXE
				|| 
		playerHandItem == Material.WOOD_SPADE
		|| 
		playerHandItem == Material.STONE_PICKAXE
		|| 
		playerHandItem == Material.STONE_SPADE
		|| 
		playerHandItem == Material.IRON_PICKAXE
		|| 
		playerHandItem == Material.IRON_SPADE
		|| 
		playerHandItem == Material.GOLD_PICKAXE
		|| 
		playerHandItem == Material.GOLD_SPADE
		|| 
		playerHandItem == Material.DIAMOND_PICKAXE
		|| 
		playerHandItem == Material.DIAMOND_SPADE				
		)
		{
			// Pickaxes and spades take only the tool gems; a sharpness, smite or spider bane gem
			// on the table stays there when one of these is clicked.
			if(fortuneGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 1);
				fortuneGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(silkTouchGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
				silkTouchGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(efficiencyGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 1);
				efficiencyGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}

		//Armor Category
		else if (playerHandItem == Material.LEATHER_HELMET
				|| 
				playerHandItem == Material.LEATHER_BOOTS
				|| 
				playerHandItem == Material.LEATHER_CHESTPLATE
				|| 
				playerHandItem == Material.LEATHER_LEGGINGS
				|| 
				playerHandItem == Material.CHAINMAIL_BOOTS
				|| 
				playerHandItem == Material.CHAINMAIL_CHESTPLATE
				|| 
				playerHandItem == Material.CHAINMAIL_HELMET
				|| 
				playerHandItem == Material.CHAINMAIL_LEGGINGS
				|| 
				playerHandItem == Material.IRON_HELMET
				|| 
				playerHandItem == Material.IRON_CHESTPLATE
				|| 
				playerHandItem == Material.IRON_LEGGINGS
				|| 
				playerHandItem == Material.IRON_BOOTS
				|| 
				playerHandItem == Material.GOLD_HELMET
				|| 
				playerHandItem == Material.GOLD_CHESTPLATE
				|| 
				playerHandItem == Material.GOLD_LEGGINGS
				|| 
				playerHandItem == Material.GOLD_BOOTS
				|| 
				playerHandItem == Material.DIAMOND_HELMET
				|| 
				playerHandItem == Material.DIAMOND_CHESTPLATE
				|| 
				playerHandItem == Material.DIAMOND_LEGGINGS
				|| 
				playerHandItem == Material.DIAMOND_BOOTS
		)

		{
			// Any of the 20 armor pieces listed above takes these general armor gems, whatever its
			// slot.
			if(protectionGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
				protectionGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(fireProtectGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.PROTECTION_FIRE, 1);
				fireProtectGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(blastProtectGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.PROTECTION_EXPLOSIONS, 1);
				blastProtectGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(projectileProtectGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.PROTECTION_PROJECTILE, 1);
				projectileProtectGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(thornGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.THORNS, 1);
				thornGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			// Unbreaking appears in every category branch, so the first item of any listed type
			// clicked on the table takes it.
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}
		// This starts a new if chain rather than continuing the else-if chain above, so boots and
		// helmets, which already took the general armor gems, are checked again for gems of their
		// own slot. For example, with protection and feather falling on the table, diamond boots
		// take both in one click, while an iron chestplate takes protection and leaves feather
		// falling.
		if(playerHandItem == Material.LEATHER_BOOTS
				|| 
		playerHandItem == Material.CHAINMAIL_BOOTS
		|| 
		playerHandItem == Material.IRON_BOOTS
		|| 
		playerHandItem == Material.GOLD_BOOTS
		|| 
		playerHandItem == Material.DIAMOND_BOOTS
		)
		{
			if(featherFallingGemed.containsKey(table))
			{
				// Feather falling is cleared only here, so it stays on a table until a pair of
				// boots is clicked on it.
				player.getItemInHand().addEnchantment(Enchantment.PROTECTION_FALL, 1);
				featherFallingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}
		else if(playerHandItem == Material.LEATHER_HELMET
				|| 
		playerHandItem == Material.CHAINMAIL_HELMET
		|| 
		playerHandItem == Material.IRON_HELMET
		|| 
		playerHandItem == Material.GOLD_HELMET
		|| 
		playerHandItem == Material.DIAMOND_HELMET
		)
		{

			// Helmets alone clear the respiration and aqua affinity keys; no other armor piece
			// reaches this branch.
			if(respirationGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.OXYGEN, 1);
				respirationGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(aquaAffinityGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.WATER_WORKER, 1);
				aquaAffinityGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}

		//Bow Category
		else if(
				playerHandItem == Material.BOW
		)
		{
			// Bows are reached only through this second chain, which any item that is not boots or
			// a helmet falls through to. A bow takes the four bow gems and unbreaking.
			if(powerGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.ARROW_DAMAGE, 1);
				powerGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(punchGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.ARROW_KNOCKBACK, 1);
				punchGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(flameGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.ARROW_FIRE, 1);
				flameGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(infinityGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.ARROW_INFINITE, 1);
				infinityGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}

		//Shear Category
		else if(
				playerHandItem == Material.SHEARS
		)
		{
			// Shears take unbreaking, silk touch and efficiency, but not fortune.
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(silkTouchGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.SILK_TOUCH, 1);
				silkTouchGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
			if(efficiencyGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DIG_SPEED, 1);
				efficiencyGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}

		//Tilling/Carrot
		else if(
				playerHandItem == Material.WOOD_HOE
				|| playerHandItem == Material.STONE_HOE
				|| playerHandItem == Material.IRON_HOE
				|| playerHandItem == Material.GOLD_HOE
				|| playerHandItem == Material.DIAMOND_HOE
				|| playerHandItem == Material.FLINT_AND_STEEL
				|| playerHandItem == Material.CARROT_STICK
		)
		{
			// Hoes, flint and steel and the carrot stick take only unbreaking. Any other held
			// item, including an empty hand, matches no branch in this chain and changes nothing
			// here.
			if(unbreakingGemed.containsKey(table))
			{
				player.getItemInHand().addEnchantment(Enchantment.DURABILITY, 1);
				unbreakingGemed.remove(table);
				world.playEffect(table.getLocation(), Effect.STEP_SOUND, 90);

				world.playSound(table.getLocation(), Sound.ENDERMAN_TELEPORT, 1, 1);
			}
		}
	}
}

/**
 * Breaking a table discards every gem it holds, and nothing is dropped or returned to a player.
 * Without this, the entries for the broken block would stay in the maps. A break that is cancelled
 * leaves the table, so its gems stay.
 */
@EventHandler(ignoreCancelled = true)
	public void loseEnchantments(final BlockBreakEvent event)
	{
		// Only enchantment tables are cleared; breaking any other block leaves the maps untouched.
		if(event.getBlock().getType() == Material.ENCHANTMENT_TABLE)
		{
			Block table = event.getBlock();
			// Every one of the 22 gem maps is cleared for this block, and removing an absent key
			// does nothing, so a table with no gems needs no check first. A new gem map must be
			// added here as well, or its entries outlive the table.
			efficiencyGemed.remove(table);
			silkTouchGemed.remove(table);
			unbreakingGemed.remove(table);
			fortuneGemed.remove(table);
			protectionGemed.remove(table);
			fireProtectGemed.remove(table);
			featherFallingGemed.remove(table);
			blastProtectGemed.remove(table);
			projectileProtectGemed.remove(table);
			respirationGemed.remove(table);
			aquaAffinityGemed.remove(table);
			thornGemed.remove(table);
			sharpnessGemed.remove(table);
			smiteGemed.remove(table);
			spiderBaneGemed.remove(table);
			knockbackGemed.remove(table);
			fireAspectGemed.remove(table);
			lootingGemed.remove(table);
			powerGemed.remove(table);
			punchGemed.remove(table);
			flameGemed.remove(table);
			infinityGemed.remove(table);
		}
	}
}
