// Stand-in for the Bukkit API, written for GemEnchanting: only what the plug-in and the stand-in server call.
package org.bukkit;

/**
 * Colour codes, written into strings as the section sign and one code character.
 */
public enum ChatColor {
	RED('c'), GOLD('6'), RESET('r');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}

	/**
	 * The text with every colour code taken out.
	 */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00A7.", "");
	}
}
