/*
 * Holds the material a trail places and an optional particle; the one-argument constructor leaves
 * particle null.
 */
package me.evrinix;

import org.bukkit.Material;
import org.bukkit.Particle;

public class Trail {
    public Material material;
    public Particle particle;

    public Trail(Material material, Particle particle) {
        this.material = material;
        this.particle = particle;
    }

    public Trail(Material material) {
        this.material = material;
    }
}
