// Stand-in for the Bukkit API's org.bukkit.plugin.PluginManager: plug-ins by name, listeners, and event calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {

    public final Map<String, Plugin> plugins = new HashMap<>();
    /** Each registered listener and the plug-in that registered it, in registration order. */
    public final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.put(listener, plugin);
    }

    /**
     * Calls every @EventHandler method, public or not, whose parameter takes this event, priority by priority from
     * LOWEST to MONITOR; one with ignoreCancelled is skipped once the event is cancelled.
     */
    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values()) {
            for (Listener listener : new ArrayList<>(listeners.keySet())) {
                for (Method m : listener.getClass().getDeclaredMethods()) {
                    EventHandler handler = m.getAnnotation(EventHandler.class);
                    if (handler == null || handler.priority() != priority || !m.getParameterTypes()[0].isInstance(event)) continue;
                    if (handler.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()) continue;
                    try {
                        m.setAccessible(true);
                        m.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        throw new IllegalStateException("Listener failed: " + m, e);
                    }
                }
            }
        }
    }
}
