/*
 * Rolls for a bonus gem when a player in Survival or Adventure mode breaks diamond or emerald ore,
 * then drops that gem at the block. Each break makes two separate draws. The first is tested
 * against a threshold set for each ore and decides whether any gem drops. The second picks one of
 * the 22 gem stacks held in GemItems, each equally likely. Both ores use the same mapping of 1 to
 * 22 onto gems, so any change to the gem list must be made in both chains.
 */
package main.kjSmitten.GemEnchanting;

import java.util.Random;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

/**
 * Listener that may drop one random enchanted gem when a player mines diamond or emerald ore. The
 * gem comes on top of the block's normal drops, since this listener never cancels the event. A
 * break that is cancelled, which leaves the ore, drops no gem. The gem fields it drops are filled
 * in main_2.onEnable.
 */
public class GemDrops implements Listener{
	
	public static main_2 plugin;
	
	public GemDrops(main_2 instance) {
		plugin = instance;
	}
	
	@EventHandler(ignoreCancelled = true)
	public void gemDrop(BlockBreakEvent event) {
		// Players in Creative or Spectator mode fail this test and get no gem from either ore.
		if (event.getPlayer().getGameMode()==GameMode.SURVIVAL||event.getPlayer().getGameMode()==GameMode.ADVENTURE) {
			World world = event.getBlock().getWorld();
			Location blockLoc = event.getBlock().getLocation();
			if (event.getBlock().getType() == Material.DIAMOND_ORE) {
				Random chanceRandom = new Random();
				// nextInt(100) yields 0 to 99, so dropChance runs from 1 to 100. The test below
				// passes for 15 of those 100 values, a 15% chance per diamond ore.
				int dropChance = 1+chanceRandom.nextInt(100);
				if (dropChance <= 15) {
					Random typeRandom = new Random();
					// gemType runs from 1 to 22, one value per branch below, so each gem has a
					// 1/22 chance once a drop happens. Any one gem therefore comes from diamond
					// ore on about 15/2200 of breaks, near 0.68%.
					int gemType = 1+typeRandom.nextInt(22);
					if(gemType == 1) {
						// dropItemNaturally spawns the item at the block's location with a small
						// random offset, as the server does for normal block drops.
						world.dropItemNaturally(blockLoc, GemItems.aquaAffinityGem);
					} else if(gemType == 2) {
						world.dropItemNaturally(blockLoc, GemItems.blastProtectionGem);
					} else if(gemType == 3) {
						world.dropItemNaturally(blockLoc, GemItems.efficiencyGem);
					} else if(gemType == 4) {
						world.dropItemNaturally(blockLoc, GemItems.featherFallingGem);
					} else if(gemType == 5) {
						world.dropItemNaturally(blockLoc, GemItems.fireAspectGem);
					} else if(gemType == 6) {
						world.dropItemNaturally(blockLoc, GemItems.fireProtectionGem);
					} else if(gemType == 7) {
						world.dropItemNaturally(blockLoc, GemItems.flameGem);
					} else if(gemType == 8) {
						world.dropItemNaturally(blockLoc, GemItems.fortuneGem);
					} else if(gemType == 9) {
						world.dropItemNaturally(blockLoc, GemItems.infinityGem);
					} else if(gemType == 10) {
						world.dropItemNaturally(blockLoc, GemItems.knockbackGem);
					} else if(gemType == 11) {
						world.dropItemNaturally(blockLoc, GemItems.lootingGem);
					} else if(gemType == 12) {
						world.dropItemNaturally(blockLoc, GemItems.powerGem);
					} else if(gemType == 13) {
						world.dropItemNaturally(blockLoc, GemItems.projectileProtectionGem);
					} else if(gemType == 14) {
						world.dropItemNaturally(blockLoc, GemItems.protectionGem);
					} else if(gemType == 15) {
						world.dropItemNaturally(blockLoc, GemItems.punchGem);
					} else if(gemType == 16) {
						world.dropItemNaturally(blockLoc, GemItems.respirationGem);
					} else if(gemType == 17) {
						world.dropItemNaturally(blockLoc, GemItems.sharpnessGem);
					} else if(gemType == 18) {
						world.dropItemNaturally(blockLoc, GemItems.silkTouchGem);
					} else if(gemType == 19) {
						world.dropItemNaturally(blockLoc, GemItems.smiteGem);
					} else if(gemType == 20) {
						world.dropItemNaturally(blockLoc, GemItems.spiderBaneGem);
					} else if(gemType == 21) {
						world.dropItemNaturally(blockLoc, GemItems.thornsGem);
					} else if(gemType == 22) {
						// Every value the roll can give matches a branch, so a roll that passes
						// the threshold always drops a gem.
						world.dropItemNaturally(blockLoc, GemItems.unbreakingGem);
					}
				}
			} else if (event.getBlock().getType() == Material.EMERALD_ORE) {
				Random chanceRandom = new Random();
				int dropChance = 1+chanceRandom.nextInt(100);
				// This is the same 1-to-100 roll as for diamond ore, but 30 values pass, giving a
				// 30% chance. Any one gem then comes from about 30/2200 of emerald ore breaks,
				// near 1.36%.
				if (dropChance <= 30) {
					Random typeRandom = new Random();
					int gemType = 1+typeRandom.nextInt(22);
					if(gemType == 1) {
					world.dropItemNaturally(blockLoc, GemItems.aquaAffinityGem);
				} else if(gemType == 2) {
					world.dropItemNaturally(blockLoc, GemItems.blastProtectionGem);
				} else if(gemType == 3) {
					world.dropItemNaturally(blockLoc, GemItems.efficiencyGem);
				} else if(gemType == 4) {
					world.dropItemNaturally(blockLoc, GemItems.featherFallingGem);
				} else if(gemType == 5) {
					world.dropItemNaturally(blockLoc, GemItems.fireAspectGem);
				} else if(gemType == 6) {
					world.dropItemNaturally(blockLoc, GemItems.fireProtectionGem);
				} else if(gemType == 7) {
					world.dropItemNaturally(blockLoc, GemItems.flameGem);
				} else if(gemType == 8) {
					world.dropItemNaturally(blockLoc, GemItems.fortuneGem);
				} else if(gemType == 9) {
					world.dropItemNaturally(blockLoc, GemItems.infinityGem);
				} else if(gemType == 10) {
					world.dropItemNaturally(blockLoc, GemItems.knockbackGem);
				} else if(gemType == 11) {
					world.dropItemNaturally(blockLoc, GemItems.lootingGem);
				} else if(gemType == 12) {
					world.dropItemNaturally(blockLoc, GemItems.powerGem);
				} else if(gemType == 13) {
					world.dropItemNaturally(blockLoc, GemItems.projectileProtectionGem);
				} else if(gemType == 14) {
					world.dropItemNaturally(blockLoc, GemItems.protectionGem);
				} else if(gemType == 15) {
					world.dropItemNaturally(blockLoc, GemItems.punchGem);
				} else if(gemType == 16) {
					world.dropItemNaturally(blockLoc, GemItems.respirationGem);
				} else if(gemType == 17) {
					world.dropItemNaturally(blockLoc, GemItems.sharpnessGem);
				} else if(gemType == 18) {
					world.dropItemNaturally(blockLoc, GemItems.silkTouchGem);
				} else if(gemType == 19) {
					world.dropItemNaturally(blockLoc, GemItems.smiteGem);
				} else if(gemType == 20) {
					world.dropItemNaturally(blockLoc, GemItems.spiderBaneGem);
				} else if(gemType == 21) {
					world.dropItemNaturally(blockLoc, GemItems.thornsGem);
				} else if(gemType == 22) {
					world.dropItemNaturally(blockLoc, GemItems.unbreakingGem);
				}
				}
			}
		}
	}
}
