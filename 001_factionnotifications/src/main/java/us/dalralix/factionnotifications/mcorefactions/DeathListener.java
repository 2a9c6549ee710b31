package us.dalralix.factionnotifications.mcorefactions;

import com.massivecraft.factions.entity.MPlayer;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Swaps the global death message for faction-specific copies, with each name shown in the colour
 * and role prefix that the receiving faction sees.
 */
public class DeathListener implements Listener {

    private static Logger log = Bukkit.getLogger();

    @EventHandler
    protected void onPlayerDeath(PlayerDeathEvent e){
        String deathmsg = e.getDeathMessage();
        // Nulled before any return, so the original broadcast is always suppressed.
        e.setDeathMessage(null);

        Player victim = e.getEntity();
        MPlayer mVictim = MPlayer.get(victim);

        Player killer = e.getEntity().getKiller();
        MPlayer mKiller = (killer == null ? null : MPlayer.get(killer));

        if(deathmsg == null) return;

        if(mVictim.hasFaction()){
            log.info("Sending to victim faction members");
            // Colours here are taken relative to the victim, and replaceFirst changes only the
            // first match of each name.
            String victimmsg = deathmsg.replaceFirst(victim.getName(),
                    mVictim.getColorTo(mVictim)+mVictim.getRole().getPrefix()+mVictim.getName()+ChatColor.RESET);
            if(killer != null) victimmsg = victimmsg.replaceFirst(killer.getName(),
                    mKiller.getColorTo(mVictim)+mKiller.getRole().getPrefix()+mKiller.getName()+ChatColor.RESET);
            mVictim.getFaction().sendMessage(victimmsg);
        } else {
            log.info("Sending to victim");
            victim.sendMessage(deathmsg);
        }

        // Without a player killer, nothing goes beyond the victim's side.
        if(mKiller == null) return;

        if(mKiller.hasFaction()){
            log.info("Sending to killer faction members");
            mKiller.getFaction().sendMessage(deathmsg
                    .replaceFirst(victim.getName(), mVictim.getColorTo(mKiller)+mVictim.getRole().getPrefix()+mVictim.getName()+ChatColor.RESET)
                    .replaceFirst(killer.getName(), mKiller.getColorTo(mKiller)+mKiller.getRole().getPrefix()+mKiller.getName()+ChatColor.RESET));
        } else {
            log.info("Sending to killer");
            // A factionless killer receives the unmodified text.
            killer.sendMessage(deathmsg);
        }
    }

}
