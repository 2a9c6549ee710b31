// Stand-in for MCore Factions' com.massivecraft.factions.event.EventFactionsChunksChange: chunks passing to a faction.
package com.massivecraft.factions.event;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.massivecore.ps.PS;

import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;

public class EventFactionsChunksChange extends Event {

    private final CommandSender sender;
    private final Map<Faction, Set<PS>> oldFactionChunks;
    private final Faction newFaction;

    /**
     * Takes the old owners' chunks ready-made, whereas MCore Factions takes the chunk set and
     * works them out.
     */
    public EventFactionsChunksChange(CommandSender sender, Map<Faction, Set<PS>> oldFactionChunks, Faction newFaction) {
        this.sender = sender;
        this.oldFactionChunks = oldFactionChunks;
        this.newFaction = newFaction;
    }

    public CommandSender getSender() {
        return sender;
    }

    /** Each earlier owner and the chunks it loses. */
    public Map<Faction, Set<PS>> getOldFactionChunks() {
        return oldFactionChunks;
    }

    public Faction getNewFaction() {
        return newFaction;
    }
}
