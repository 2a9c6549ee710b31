/*
 * Replaces the server-wide death broadcast with faction-scoped copies. The original message is
 * captured and cleared. The victim's faction and the killer's faction each receive a version whose
 * player names are swapped for colored, role-prefixed names, while a player without a faction gets
 * the plain text.
 */
package us.dalralix.factionnotifications;

import com.massivecraft.factions.entity.MPlayer;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

class DeathListener implements Listener{
	private static Logger log = Bukkit.getLogger();
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent e){
		final String deathmsg = e.getDeathMessage();
		// Clearing the message stops the server broadcast; it was saved first so the rewritten
		// copies can still be built from it.
		e.setDeathMessage(null);
		
		final Player victim = e.getEntity();
		final MPlayer mVictim = MPlayer.get(victim);
		
		final Player killer = e.getEntity().getKiller();
		final MPlayer mKiller = killer == null ? null : MPlayer.get(killer);
		
		if( deathmsg == null) return;
		
		if (mVictim.hasFaction()){
			log.info("Sending to victim faction members");
			// Only the first occurrence of each name is replaced, and ChatColor.RESET ends the
			// coloring so the rest of the text keeps its normal look. Colors are computed relative
			// to the victim, so this copy shows relations as the victim's side sees them.
			String victimmsg = deathmsg.replaceFirst(victim.getName(), mVictim.getColorTo(mVictim) + mVictim.getRole().getPrefix() + mVictim.getName() + ChatColor.RESET);
			if(killer != null){
				victimmsg = victimmsg.replaceFirst(killer.getName(), mKiller.getColorTo(mVictim)+mKiller.getRole().getPrefix()+mKiller.getName() + ChatColor.RESET);
			}
			mVictim.getFaction().sendMessage(victimmsg);
		}else {
			log.info("Sending to victim");
			victim.sendMessage(deathmsg);
		}
		
		// A death with no killing player notifies only the victim side.
		if (mKiller == null) return;
		
		if (mKiller.hasFaction()){
			log.info("Sending to killer faction members");
			// The same substitution is made here, but with colors relative to the killer.
			mKiller.getFaction().sendMessage(deathmsg.replaceFirst(
					victim.getName(), mVictim.getColorTo(mKiller)+mVictim.getRole().getPrefix() + mVictim.getName() + ChatColor.RESET).replaceFirst(
							killer.getName(), mKiller.getColorTo(mKiller) + mKiller.getRole().getPrefix() + mKiller.getName() + ChatColor.RESET));
		}else {
			log.info("Sending to killer");
			killer.sendMessage(deathmsg);
		}
	}
}
