// Stand-in for Bukkit's chat colours.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
    RED('c'), YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    public String toString() {
        return "\u00a7" + code;
    }

    /**
     * Uppercase codes stay as typed here; Bukkit converts them too.
     */
    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll(Pattern.quote(String.valueOf(alt)) + "(?=[0-9a-fk-or])", "\u00a7");
    }
}
