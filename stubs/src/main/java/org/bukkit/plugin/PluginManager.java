// Bukkit API stand-in: calls event handlers.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method m : listener.getClass().getDeclaredMethods()) {
            if (!m.isAnnotationPresent(EventHandler.class)) continue;
            m.setAccessible(true);
            handlers.add(new Object[] {listener, m});
        }
    }

    /**
     * Calls handlers in registration order, ignoring priority and ignoreCancelled, and rethrows
     * their failures, which Bukkit logs instead.
     */
    public void callEvent(BlockEvent event) {
        for (Object[] h : handlers) {
            Method m = (Method) h[1];
            try {
                if (m.getParameterTypes()[0].isInstance(event)) m.invoke(h[0], event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public void disablePlugin(JavaPlugin plugin) { Bukkit.getLogger().warning("Disabled " + plugin.getClass().getName()); }
}
