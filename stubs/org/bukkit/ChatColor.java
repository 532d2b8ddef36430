// Stand-in for the Bukkit server API, written for this plug-in: only the members it calls.
package org.bukkit;

/**
 * Chat colours
 */
public final class ChatColor {

	/**
	 * Turns the given char before a colour or format code into the colour char
	 * @param altColorChar The char used in place of the colour char, such as '&'
	 * @param text The text to translate
	 * @return The translated text
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		char[] chars = text.toCharArray();
		for (int i = 0; i < chars.length - 1; i++) {
			// Keeps the code letter's case, unlike Bukkit, which lowercases it.
			if (chars[i] == altColorChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRr".indexOf(chars[i + 1]) >= 0) {
				chars[i] = '\u00a7';
			}
		}
		return new String(chars);
	}
}
