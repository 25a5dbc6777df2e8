// Stand-in for Bukkit's scheduler, run by ticks.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long now;

    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        // Scheduling one Runnable again replaces its time; Bukkit runs both.
        tasks.put(task, now + delay);
    }

    public void tick(int ticks) {
        now += ticks;
        tasks.entrySet().removeIf(task -> {
            if (task.getValue() > now) {
                return false;
            }
            task.getKey().run();
            return true;
        });
    }
}
