// Stand-in for FactionsUUID's com.massivecraft.factions.FPlayer: a player's faction and role.
package com.massivecraft.factions;

import com.massivecraft.factions.struct.Role;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class FPlayer {

    private final Player player;
    Faction faction;
    private Role role = Role.NORMAL;

    FPlayer(Player player) {
        this.player = player;
    }

    public void setFaction(Faction faction, Role role) {
        this.faction = faction;
        this.role = role;
    }

    public boolean hasFaction() {
        return faction != null;
    }

    public Faction getFaction() {
        return faction;
    }

    public Role getRole() {
        return role;
    }

    public String getName() {
        return player.getName();
    }

    public Player getPlayer() {
        return player;
    }

    /** Green to a member of the same faction, white to anyone else. */
    public ChatColor getColorTo(FPlayer other) {
        return hasFaction() && faction == other.faction ? ChatColor.GREEN : ChatColor.WHITE;
    }
}
