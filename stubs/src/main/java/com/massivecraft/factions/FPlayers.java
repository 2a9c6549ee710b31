// Stand-in for FactionsUUID's com.massivecraft.factions.FPlayers: each player's FPlayer, made on first use.
package com.massivecraft.factions;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Keyed by the Player object itself, unlike FactionsUUID, which keys players by their ID.
 */
public class FPlayers {

    private static final FPlayers instance = new FPlayers();

    final Map<Player, FPlayer> all = new LinkedHashMap<>();

    public static FPlayers getInstance() {
        return instance;
    }

    public FPlayer getByPlayer(Player player) {
        FPlayer fp = all.get(player);
        if (fp == null) all.put(player, fp = new FPlayer(player));
        return fp;
    }
}
