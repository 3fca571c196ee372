// Bukkit API stand-in: runs tasks on ticks.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final Map<long[], Runnable> tasks = new LinkedHashMap<>();
    private long tick;

    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(new long[] {tick + delay, period}, task);
        return tasks.size();
    }

    /** One server tick: runs the tasks that are due. */
    public void tick() {
        tasks.forEach((due, task) -> {
            if (due[0] > tick) return;
            due[0] = tick + due[1];
            task.run();
        });
        tick++;
    }
}
