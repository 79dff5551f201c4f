/*
 * Gives an operator one enchanted gem by name through /gemenchanting gem <enchantment> or the /ge
 * alias. The sender must be a player with operator status. The second argument is matched,
 * ignoring case, against 22 fixed names, each tied to one stack in GemItems. Only no arguments, or
 * "gem" with no name, draw a reply. A non-operator, a wrong first word, more than two arguments or
 * an unknown name all end with no message and no item.
 */
package main.kjSmitten.GemEnchanting;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GemEnchantingCommand implements CommandExecutor {
	
	public static main_2 plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// label is the name the player typed. Both names pass here, since main_2 binds this class
		// to each of them.
		if (label.equalsIgnoreCase("gemenchanting") || label.equalsIgnoreCase("ge")) {
			// The cast requires the sender to be a Player, so the console and command blocks are
			// refused first.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.RED+"Only players can get gems!");
				return true;
			}
			Player player = (Player) sender;  
			// Non-operators skip to the final return with no message.
			if (player.isOp()) {
				if (args.length == 0) {
					player.sendMessage(ChatColor.RED+"Too few arguments!");
				} else if (args[0].equalsIgnoreCase("gem")) {
					// With only /ge gem the usage help is sent; a third or later argument skips
					// every branch.
					if (args.length == 1) {
						player.sendMessage(ChatColor.RED+"Specify the enchantment");
						player.sendMessage(ChatColor.GOLD+"Usage: /gemenchanting gem [enchantment]");
					} else if (args.length == 2) {
						// Names use underscores in place of spaces, so /ge gem silk_touch gives
						// silkTouchGem.
						if (args[1].equalsIgnoreCase("aqua_affinity")) {
							player.getInventory().addItem(GemItems.aquaAffinityGem);
						} else if (args[1].equalsIgnoreCase("blast_protection")) {
							player.getInventory().addItem(GemItems.blastProtectionGem);
						} else if (args[1].equalsIgnoreCase("efficiency")) {
							player.getInventory().addItem(GemItems.efficiencyGem);
						} else if (args[1].equalsIgnoreCase("feather_falling")) {
							player.getInventory().addItem(GemItems.featherFallingGem);
						} else if (args[1].equalsIgnoreCase("fire_aspect")) {
							player.getInventory().addItem(GemItems.fireAspectGem);
						} else if (args[1].equalsIgnoreCase("fire_protection")) {
							player.getInventory().addItem(GemItems.fireProtectionGem);
						} else if (args[1].equalsIgnoreCase("flame")) {
							player.getInventory().addItem(GemItems.flameGem); 
						} else if (args[1].equalsIgnoreCase("fortune")) {
							player.getInventory().addItem(GemItems.fortuneGem);
						} else if (args[1].equalsIgnoreCase("infinity")) {
							player.getInventory().addItem(GemItems.infinityGem);
						} else if (args[1].equalsIgnoreCase("knockback")) {
							player.getInventory().addItem(GemItems.knockbackGem); 
						} else if (args[1].equalsIgnoreCase("looting")) {
							player.getInventory().addItem(GemItems.lootingGem);
						} else if (args[1].equalsIgnoreCase("power")) {
							player.getInventory().addItem(GemItems.powerGem);
						} else if (args[1].equalsIgnoreCase("projectile_protection")) {
							player.getInventory().addItem(GemItems.projectileProtectionGem);
						} else if (args[1].equalsIgnoreCase("protection")) {
							player.getInventory().addItem(GemItems.protectionGem);
						} else if (args[1].equalsIgnoreCase("punch")) {
							player.getInventory().addItem(GemItems.punchGem);
						} else if (args[1].equalsIgnoreCase("respiration")) {
							player.getInventory().addItem(GemItems.respirationGem);
						} else if (args[1].equalsIgnoreCase("sharpness")) {
							player.getInventory().addItem(GemItems.sharpnessGem);
						} else if (args[1].equalsIgnoreCase("silk_touch")) {
							player.getInventory().addItem(GemItems.silkTouchGem);
						} else if (args[1].equalsIgnoreCase("smite")) {
							player.getInventory().addItem(GemItems.smiteGem);
						} else if (args[1].equalsIgnoreCase("bane_of_arthropods")) {
							player.getInventory().addItem(GemItems.spiderBaneGem);
						} else if (args[1].equalsIgnoreCase("thorns")) {
							player.getInventory().addItem(GemItems.thornsGem);
						} else if (args[1].equalsIgnoreCase("unbreaking")) {
							player.getInventory().addItem(GemItems.unbreakingGem);
						}
					}
				}
			}
		}
		// Every path returns true, so the server doesn't answer with the command's usage text.
		return true;
	}
}
