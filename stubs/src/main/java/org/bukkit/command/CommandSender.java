// Stand-in for the Bukkit API's org.bukkit.command.CommandSender: what it is sent prints as "[name] text".
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {

    private final String name;
    /** An op holds every permission. */
    public boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        Bukkit.getServer().out.println("[" + name + "] " + message);
    }

    public boolean hasPermission(String permission) {
        return op;
    }
}
