// Stand-in for MCore Factions' com.massivecraft.factions.entity.Faction: a named faction whose members are all online.
package com.massivecraft.factions.entity;

import java.util.ArrayList;
import java.util.List;

public class Faction {

    private final String name;

    public Faction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * false gives an empty list here, not MCore Factions' offline members.
     */
    public List<MPlayer> getMPlayersWhereOnline(boolean online) {
        List<MPlayer> members = new ArrayList<>();
        for (MPlayer mp : MPlayer.all.values()) {
            if (online && mp.faction == this) members.add(mp);
        }
        return members;
    }

    public void sendMessage(String message) {
        for (MPlayer mp : getMPlayersWhereOnline(true)) {
            mp.getPlayer().sendMessage(message);
        }
    }
}
