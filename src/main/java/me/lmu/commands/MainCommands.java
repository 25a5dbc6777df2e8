/*
 * Handles /lightmeup for players: exactly one argument selects "list" or "help", matched
 * case-sensitively. Any other argument count prints a hint to try help.
 */
package me.lmu.commands;

import me.evrinix.LightMeUp;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MainCommands implements CommandExecutor {

    public MainCommands(LightMeUp plugin) {
    }

    /**
     * Players always get true, so an unknown single argument such as "HELP" or "foo" prints
     * nothing. Non-players get false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(sender instanceof Player) {
            Player player = (Player) sender;

            // "/lmu help me" has two arguments and so gets the invalid-command hint, not the help
            // text.
            if(args.length == 1) {
                switch(args[0]) {
                    case "list":
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&6LightMeUp&8] &7> &f/light  &7Glowstone, Lantern, Off"));
                        return true;
                    case "help":
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7<>======== &8[&6LightMeUp&8] &7========<>"));
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8> &f/lmu list &7- Light types available."));
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8> &f/light <type>  &7- Enable a light source."));
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8> &f/light off &7- Disables the light source."));
                        player.sendMessage(" ");
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&7<>===========================<>"));
                        // Shows 50 END_ROD particles one block above the player's feet, sent only
                        // to that player.
                        player.spawnParticle(Particle.END_ROD, player.getLocation().add(0, 1, 0), 50);
                        break;
                    default:
                        break;
                }
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&6LightMeUp&8] &7> &cInvalid command. &7Try /lmu help"));
            }

            return true;
        }
        return false;
    }
}
