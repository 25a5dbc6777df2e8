// Stand-in for Bukkit's point in the world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final double x, y, z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns a new Location here; Bukkit's add changes this one.
     */
    public Location add(double x, double y, double z) {
        return new Location(this.x + x, this.y + y, this.z + z);
    }

    public Block getBlock() {
        return Block.at((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
}
