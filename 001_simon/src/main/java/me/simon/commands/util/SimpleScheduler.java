/*
 * Runs deferred tasks against a static tick counter, which onTick must advance once per server
 * tick. Each task stores an absolute due tick.
 */
package me.simon.commands.util;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class SimpleScheduler {

    private static long currentTick = 0;
    // Tick to run at, Task
    private static final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
    // One combat timer per player: a new hit replaces the earlier timer
    private static final Map<UUID, Map.Entry<Long, Runnable>> combatTasks = new HashMap<>();

    public static void onTick(MinecraftServer server) {
        currentTick++;
        List<Runnable> due = new ArrayList<>();
        // Due tasks run only after both removals, so a task that schedules another never changes a
        // list while removeIf walks it.
        tasks.removeIf(task -> task.getKey() <= currentTick && due.add(task.getValue()));
        combatTasks.values().removeIf(task -> task.getKey() <= currentTick && due.add(task.getValue()));
        due.forEach(Runnable::run);
    }

    /**
     * A delay of 60 at tick 10 is due at tick 70; a delay of 0 runs on the next tick.
     */
    public static void schedule(long ticks, Runnable task) {
        tasks.add(new AbstractMap.SimpleEntry<>(currentTick + ticks, task));
    }

    public static void combatScheduler(long ticks, Runnable task, UUID uuid) {
        combatTasks.put(uuid, new AbstractMap.SimpleEntry<>(currentTick + ticks, task));
    }
}
