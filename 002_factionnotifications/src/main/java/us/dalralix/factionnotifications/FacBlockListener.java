/*
 * Alerts a faction's online members when a fellow member breaks a configured block at or below
 * that material's height limit, using the material/maxY table and minimum role that Main loads
 * from config.
 */
package us.dalralix.factionnotifications;

import com.massivecraft.factions.entity.MPlayer;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

class FacBlockListener implements Listener {
	private boolean showCoords = false;
	
	FacBlockListener(boolean showCoords){
		this.showCoords = showCoords;
	}
	
	/**
	 * MONITOR priority with ignoreCancelled means the alert is sent only after other plugins could
	 * cancel the break, and never for a cancelled one.
	 */
	@EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
	public void onBreak(BlockBreakEvent e){
		Block b = e.getBlock();
		Material m = b.getType();
		if (!Main.breakMaterials.containsKey(m)) return;
		
		MPlayer mPlayer = MPlayer.get(e.getPlayer());
		if( !mPlayer.hasFaction() ){
			return;
		}//Player does have faction
		// breakMaterials maps material to maximum Y: with a limit of 16, a block at Y 12 is
		// reported and one at Y 17 is not.
		if (e.getBlock().getY() > Main.breakMaterials.get(m)){
			return;
		}//Block is within parameters
		
		for (MPlayer mp : mPlayer.getFaction().getMPlayersWhereOnline(true)){
			// Members below the configured minimum role are skipped, and the breaker receives the
			// alert too if their role qualifies.
			if (!mp.getRole().isAtLeast(Main.getMinRel())) continue;
			// The material name is lowercased with underscores turned to spaces, so DIAMOND_ORE
			// reads "diamond ore".
			mp.getPlayer().sendMessage(ChatColor.GRAY + mPlayer.getRole().getPrefix() + e.getPlayer().getName() +
					" broke " + m.toString().toLowerCase().replace('_', ' ') + (
					showCoords ?  " at " + b.getX() + ", " + b.getZ() : "") + ".");
		}
	}
}
