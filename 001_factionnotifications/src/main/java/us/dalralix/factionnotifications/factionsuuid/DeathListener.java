package us.dalralix.factionnotifications.factionsuuid;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Replaces the server-wide death message with copies sent to the victim's and the killer's
 * factions. In each copy, names carry role prefixes and relation colours as seen by the receiving
 * faction.
 */
public class DeathListener implements Listener {

    private static Logger log = Bukkit.getLogger();

    @EventHandler
    protected void onPlayerDeath(PlayerDeathEvent e){
        String deathmsg = e.getDeathMessage();
        // Cleared first so that no broadcast happens, even on the early returns below.
        e.setDeathMessage(null);

        FPlayers fp = FPlayers.getInstance();
        Player victim = e.getEntity();
        FPlayer fVictim = fp.getByPlayer(victim);

        Player killer = e.getEntity().getKiller();
        FPlayer fKiller = (killer == null ? null : fp.getByPlayer(killer));

        if(deathmsg == null) return;

        if(fVictim.hasFaction()){
            log.info("Sending to victim faction members");
            // Colours are relative to the victim's faction, and only the first occurrence of each
            // name is replaced.
            String victimmsg = deathmsg.replaceFirst(victim.getName(), fVictim.getColorTo(fVictim)+fVictim.getRole().getPrefix()+fVictim.getName()+ChatColor.RESET);
            if(killer != null) victimmsg = victimmsg.replaceFirst(killer.getName(), fKiller.getColorTo(fVictim)+fKiller.getRole().getPrefix()+fKiller.getName()+ChatColor.RESET);
            fVictim.getFaction().sendMessage(victimmsg);
        } else {
            log.info("Sending to victim");
            victim.sendMessage(deathmsg);
        }

        // Deaths with no player killer reach only the victim's side.
        if(fKiller == null) return;

        if(fKiller.hasFaction()){
            log.info("Sending to killer faction members");
            fKiller.getFaction().sendMessage(deathmsg
                    .replaceFirst(victim.getName(), fVictim.getColorTo(fKiller)+fVictim.getRole().getPrefix()+fVictim.getName()+ChatColor.RESET)
                    .replaceFirst(killer.getName(), fKiller.getColorTo(fKiller)+fKiller.getRole().getPrefix()+fKiller.getName()+ChatColor.RESET));
        } else {
            log.info("Sending to killer");
            // A killer without a faction gets the plain, uncoloured message.
            killer.sendMessage(deathmsg);
        }
    }
}
