// Stand-in for the Minecraft server, driven by console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    @SuppressWarnings("unchecked")
    public void enable() throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, Object>>) yml.get("commands")).forEach((name, options) -> {
            Command command = new Command(name);
            commands.put(name, command);
            ((List<String>) options.getOrDefault("aliases", List.of())).forEach(alias -> commands.put(alias, command));
        });
        ((JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance()).onEnable();
    }

    public void play(BufferedReader console) throws Exception {
        for (String line; (line = console.readLine()) != null; ) {
            String[] words = line.trim().split(" +");
            if (words[0].equals("tick")) {
                scheduler.tick(Integer.parseInt(words[1]));
                continue;
            }
            Player player = players.computeIfAbsent(words[0], Player::new);
            if (words[1].startsWith("/")) {
                String label = words[1].substring(1);
                // A label missing from plugin.yml throws here; Bukkit answers it as an unknown
                // command.
                commands.get(label).execute(player, label, Arrays.copyOfRange(words, 2, words.length));
                continue;
            }
            Location at = new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
            if (words[1].equals("move")) {
                player.setLocation(at);
                // The move is already applied and cannot be cancelled here; Bukkit's move event
                // carries from and to and can be cancelled.
                pluginManager.callEvent(new PlayerMoveEvent(player));
            } else {
                BlockBreakEvent event = new BlockBreakEvent(at.getBlock(), player);
                pluginManager.callEvent(event);
                // An uncancelled break only sets air here; Bukkit also drops the block's items.
                if (!event.isCancelled()) {
                    event.getBlock().setType(Material.AIR);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.getServer();
        server.enable();
        server.play(new BufferedReader(new InputStreamReader(System.in)));
    }
}
