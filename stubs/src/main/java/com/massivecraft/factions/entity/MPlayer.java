// Stand-in for MCore Factions' com.massivecraft.factions.entity.MPlayer: a sender's faction and role.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.Rel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MPlayer {

    static final Map<CommandSender, MPlayer> all = new LinkedHashMap<>();

    private final CommandSender sender;
    Faction faction;
    private Rel role = Rel.RECRUIT;

    private MPlayer(CommandSender sender) {
        this.sender = sender;
    }

    /** Null for null; otherwise the sender's MPlayer, made factionless on first use. */
    public static MPlayer get(CommandSender sender) {
        if (sender == null) return null;
        MPlayer mp = all.get(sender);
        if (mp == null) all.put(sender, mp = new MPlayer(sender));
        return mp;
    }

    public void setFaction(Faction faction, Rel role) {
        this.faction = faction;
        this.role = role;
    }

    public boolean hasFaction() {
        return faction != null;
    }

    public Faction getFaction() {
        return faction;
    }

    public Rel getRole() {
        return role;
    }

    public String getName() {
        return sender.getName();
    }

    public Player getPlayer() {
        return (Player) sender;
    }

    /** Green to a member of the same faction, white to anyone else. */
    public ChatColor getColorTo(MPlayer other) {
        return hasFaction() && faction == other.faction ? ChatColor.GREEN : ChatColor.WHITE;
    }
}
