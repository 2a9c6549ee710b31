// Stand-in for the Bukkit API's org.bukkit.event.EventPriority: the order in which handlers are called, LOWEST first.
package org.bukkit.event;

public enum EventPriority {
    LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
