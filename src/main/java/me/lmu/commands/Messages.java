/*
 * Holds colored chat templates and sends them to a player, filling %s placeholders through
 * String.format when arguments are given.
 */
package me.lmu.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Messages {

    public static final String LIGHT_SET = ChatColor.YELLOW+"You have set your light to %s";
    public static final String UNVALID_MATERIAL = ChatColor.RED+"Error: %s is not a valid material.";
    public static final String LIGHT_OFF = ChatColor.RED+"Lights Off! Watch out for monsters.";
    public static final String MUST_NOT_BREAK_TRAIL = ChatColor.RED+"You cannot break the trail.";

    public static void send(Player p, String message) {
        p.sendMessage(message);
    }

    /**
     * The array is passed as varargs, so each element fills the next placeholder in order.
     */
    public static void send(Player p, String message, String[] args) {
        p.sendMessage(String.format(message, args));
    }

    /**
     * Sending "glowstone" with LIGHT_SET shows "You have set your light to glowstone" in yellow.
     */
    public static void send(Player p, String message, String arg) {
        p.sendMessage(String.format(message, arg));
    }
}
