// Stand-in for Bukkit's block materials.
package org.bukkit;

public enum Material {
    AIR, STONE, GLOWSTONE, SEA_LANTERN, CHEST;

    public boolean isSolid() {
        return this != AIR;
    }
}
