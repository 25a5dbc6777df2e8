// Stand-in for Bukkit's player, known by name.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private Location location = new Location(0, 0, 0);

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    /**
     * Location is ignored and a line is printed instead of particles, unlike Bukkit.
     */
    public void spawnParticle(Particle particle, Location location, int count) {
        System.out.println(name + ": " + count + " " + particle);
    }
}
