// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandExecutor {

	/**
	 * Runs a typed command: label is the name typed, args the words after it. False asks the
	 * server to send the sender the command's usage.
	 */
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
