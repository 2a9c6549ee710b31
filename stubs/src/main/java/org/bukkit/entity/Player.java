// Stand-in for the Bukkit API's org.bukkit.entity.Player: an online player and its last killer.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

    public Player killer;

    public Player(String name) {
        super(name, false);
    }

    public Player getKiller() {
        return killer;
    }
}
