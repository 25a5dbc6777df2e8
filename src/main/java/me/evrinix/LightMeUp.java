/*
 * Lets players leave a short-lived trail of light blocks as they walk. The /light command stores a
 * per-player Trail in userTrails, and each move event may then swap one nearby block for the trail
 * material. Each swapped block is recorded in protectedBlocks and oldTypes, and a restore task is
 * scheduled about one second later. Breaking a recorded block is cancelled, and disabling the
 * plugin puts back every block still recorded.
 */
package me.evrinix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import me.lmu.commands.MainCommands;
import me.lmu.commands.Messages;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.java.JavaPlugin;

public class LightMeUp extends JavaPlugin implements Listener, CommandExecutor {
	
    /**
     * Seconds before a trail block is restored; it is multiplied by 20 ticks when scheduling, so 1
     * gives 20 ticks.
     */
    private int delay = 1;
    /**
     * Active trail per player id; a missing key means the player has no trail.
     */
    private Map<UUID, Trail> userTrails;
    /**
     * Blocks currently showing trail material, used by the break handler and to stop swapping a
     * block twice.
     */
    private ArrayList<Block> protectedBlocks;
    /**
     * Original material of each swapped block, read by onDisable and cleared by each restore task.
     */
    private Map<Block, Material> oldTypes;

	@Override
	public void onEnable() {
        Bukkit.getConsoleSender().sendMessage("\u00a78[\u00a7aLightMeUp\u00a78] \u00a7ePlugin enabled!");
        this.userTrails = new HashMap<>();
        // The same object handles both the move and the break events.
        getServer().getPluginManager().registerEvents(this, this);
        getCommand("light").setExecutor(this);
        getCommand("lightmeup").setExecutor(new MainCommands(this));
        this.protectedBlocks = new ArrayList<Block>();
        this.oldTypes = new HashMap<>();
	}

    @Override
    public void onDisable() {
        // Puts back the original material of every block whose delayed restore has not yet run.
        oldTypes.forEach(Block::setType);
    }

    /**
     * Non-players get false, so the server shows the command's usage instead. Repeating /light
     * with a new type replaces the stored Trail.
     */
    public boolean onCommand(CommandSender sender, Command command, String alias, String[] args) {
        if(!(sender instanceof Player)) {
            return false;
        } else {
            Player p = (Player)sender;

            if(!command.getName().equalsIgnoreCase("light")) {
                return false;
            }

            if(args == null || args.length == 0) {
                p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&6LightMeUp&8] &7> &cInvalid type. &7Types: Glowstone, Lantern, Off"));
                return true;
            }

            // The type is matched case-insensitively, so "GlowStone" selects the glowstone case.
            switch (args[0].toLowerCase()) {
                case "glowstone": {
                    this.userTrails.put(p.getUniqueId(), new Trail(Material.GLOWSTONE));
                    Messages.send(p, Messages.LIGHT_SET, "glowstone");
                    break;
                }

                case "lantern": {
                    // "lantern" maps to SEA_LANTERN, which is solid, so it also replaces the block
                    // under the player.
                    this.userTrails.put(p.getUniqueId(), new Trail(Material.SEA_LANTERN));
                    Messages.send(p, Messages.LIGHT_SET, "lantern");
                    break;
                }

                case "off":
                case "none": {
                    userTrails.remove(p.getUniqueId());
                    Messages.send(p, Messages.LIGHT_OFF);
                    break;
                }

                default: {
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&6LightMeUp&8] &7> &cInvalid type. &7Types: Glowstone, Lantern, Off"));
                    break;
                }
            }
            return true;
        }
    }

    /**
     * Event handler cancelling block breaks of temporary trail blocks.
     *
     * @param event  the broken block event.
     */
    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (protectedBlocks.contains(event.getBlock())) {
            event.setCancelled(true);
            Messages.send(event.getPlayer(), Messages.MUST_NOT_BREAK_TRAIL);
        }
    }

    /**
     * Event handler for player movement.
     *
     * @param event  the move event triggered on moving.
     */
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // This runs for every move event, head turns included, so the checks below keep it cheap
        // and idempotent.
        final Player p = event.getPlayer();
        if (!userTrails.containsKey(p.getUniqueId())) {
            return;
        }

        Material desiredMat = userTrails.get(p.getUniqueId()).material;
        // A null or AIR material leaves nothing to place.
        if (desiredMat == null || desiredMat == Material.AIR) {
            return;
        }
        final Block block;
        // A solid trail replaces the block under the player, a non-solid one the block the player stands in.
        if(desiredMat.isSolid())
            block = event.getPlayer().getLocation().add(0, -1, 0).getBlock();
        else
            block = event.getPlayer().getLocation().getBlock();
        final Material oldType = block.getType();
        // Skipping protected blocks matters: re-recording one would store the trail material as
        // its old type, and the restore would then leave the light block in place.
        if (oldType == desiredMat || protectedBlocks.contains(block)) {
            return;
        }

        // Blocks whose state holds an inventory are never swapped.
        if (block.getState() instanceof InventoryHolder) {
            return;
        }

        // if desiredMat is solid, we need to replace the block currently under player
        // replace transparent only for non solid mat
        if (desiredMat.isSolid()) {
            // Example: a glowstone trail over stone replaces the stone, but mid-jump the block
            // below is air, which is not solid, so nothing is placed.
            if(!oldType.isSolid())
                return;
        } else if (oldType.isSolid()) {
            return;
        }

        // The block is recorded right after it changes, so a break in the same tick is already
        // blocked.
        block.setType(desiredMat);
        protectedBlocks.add(block);
        oldTypes.put(block, oldType);

        // With delay 1 this runs 20 ticks later, restoring the captured block and oldType.
        getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
            @Override
            public void run() {
                block.setType(oldType);
                // Unrecording lets the block be broken again and swapped again later.
                protectedBlocks.remove(block);
                oldTypes.remove(block);
            }
        }, 20*delay);
    }
}
