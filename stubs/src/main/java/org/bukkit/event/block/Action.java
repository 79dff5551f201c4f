// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_BLOCK, LEFT_CLICK_AIR
}
