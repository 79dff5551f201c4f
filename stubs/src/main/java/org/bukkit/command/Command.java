// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.command;

/**
 * A command that a sender can type.
 */
public abstract class Command {
}
