// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	boolean isOp();
}
