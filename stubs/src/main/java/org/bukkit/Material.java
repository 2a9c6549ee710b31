// Stand-in for the Bukkit API's org.bukkit.Material: the ores a config names, and stone.
package org.bukkit;

public enum Material {
    COAL_ORE, IRON_ORE, GOLD_ORE, DIAMOND_ORE, EMERALD_ORE, STONE;

    public static Material matchMaterial(String name) {
        for (Material m : values()) {
            if (m.name().equalsIgnoreCase(name)) return m;
        }
        return null;
    }
}
