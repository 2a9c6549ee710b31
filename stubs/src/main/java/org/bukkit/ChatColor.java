// Stand-in for the Bukkit API's org.bukkit.ChatColor: the colours the plug-in and the Factions stand-ins use.
package org.bukkit;

public enum ChatColor {
    GREEN('a'), GRAY('7'), WHITE('f'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
