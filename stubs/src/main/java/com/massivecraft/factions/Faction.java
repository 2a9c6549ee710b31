// Stand-in for FactionsUUID's com.massivecraft.factions.Faction: a faction whose members are all online.
package com.massivecraft.factions;

import java.util.ArrayList;
import java.util.List;

public class Faction {

    /**
     * false gives an empty list here, not FactionsUUID's offline members.
     */
    public List<FPlayer> getFPlayersWhereOnline(boolean online) {
        List<FPlayer> members = new ArrayList<>();
        for (FPlayer fp : FPlayers.getInstance().all.values()) {
            if (online && fp.faction == this) members.add(fp);
        }
        return members;
    }

    public void sendMessage(String message) {
        for (FPlayer fp : getFPlayersWhereOnline(true)) {
            fp.getPlayer().sendMessage(message);
        }
    }
}
