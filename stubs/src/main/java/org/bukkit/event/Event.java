// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit.event;

/**
 * Something that happens on the server, which the plug-in manager hands to the handlers that take
 * its type.
 */
public abstract class Event {
}
