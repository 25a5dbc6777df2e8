// Stand-in for Bukkit's block in a flat world: stone below y 0.
package org.bukkit.block;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.inventory.InventoryHolder;

public class Block {
    private static final Map<String, Block> world = new HashMap<>();
    private final String coordinates;
    private Material type;

    private Block(String coordinates, int y) {
        this.coordinates = coordinates;
        this.type = y < 0 ? Material.STONE : Material.AIR;
    }

    public static Block at(int x, int y, int z) {
        return world.computeIfAbsent(x + " " + y + " " + z, key -> new Block(key, y));
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        // Prints each change for the tests to read, even to the same type; Bukkit prints nothing.
        System.out.println("block " + coordinates + ": " + this.type + " -> " + type);
        this.type = type;
    }

    public BlockState getState() {
        class ChestState extends BlockState implements InventoryHolder {
        }
        return type == Material.CHEST ? new ChestState() : new BlockState();
    }
}
