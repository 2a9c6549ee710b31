/*
 * Notifies each faction that loses claimed chunks in a claim change. For every previous owner it
 * builds one message naming the new owner, the block coordinates of the lost chunks and who caused
 * the change. It then sends that message to the online members at or above the configured minimum
 * role.
 */
package us.dalralix.factionnotifications;

import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.event.EventFactionsChunksChange;
import com.massivecraft.massivecore.ps.PS;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Chunk;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

class FacLandListener implements Listener{
	
	@EventHandler
	public void onLandLoss(EventFactionsChunksChange e){
		final CommandSender sender = e.getSender();
		final MPlayer mSender = MPlayer.get(sender);
		
		for(Map.Entry<Faction, Set<PS>> oldChunks : e.getOldFactionChunks().entrySet()){
			
			String chunkList = chunkList(oldChunks.getValue());
			// More than one chunk yields a semicolon-separated list, which selects the "at:" form
			// with a line break. The cause is appended per recipient because its color depends on
			// that recipient's relation.
			String msg = String.format(ChatColor.GRAY+"Your faction lost land to %s " + ChatColor.GRAY +
					(chunkList.contains(";") ? "at:\n" : "at ") + "%s.\n" + ChatColor.GRAY + "Caused by: ",
					e.getNewFaction().getName(), chunkList);
			
			for(MPlayer mp : oldChunks.getKey().getMPlayersWhereOnline(true)){
				if (!mp.getRole().isAtLeast(Main.getMinRel())) continue;
				
				// A null sender is shown as Unknown, and mSender is used only when a sender
				// exists.
				mp.getPlayer().sendMessage(msg + (sender == null ? "Unknown" : mSender.getColorTo(mp) + mSender.getRole().getPrefix() + sender.getName()));
			}
		}
	}
	
	/**
	 * Converts each chunk to the block at its center: chunk (3, -2) gives 3*16+8 = 56 and -2*16+8
	 * = -24, written "56,-24". Entries are joined with "; " and nothing follows the last one. At
	 * least one chunk is expected, since get(0) throws on an empty set.
	 */
	private static String chunkList(Set<PS> oldChunks){
		List<PS> psList = new ArrayList<>(oldChunks);
		final int size = psList.size();
		if (size > 1){
			String chunks = "";
			for(int i = 0;i<size;++i){
				PS ps = psList.get(i);
				chunks = chunks.concat((ps.asBukkitChunk().getX() * 16)+8 + "," + ((ps.asBukkitChunk().getZ() * 16)+8) + (i==size-1 ? "" : "; "));
			}
			return chunks;
		}else{
			Chunk chunk = psList.get(0).asBukkitChunk();
			return (chunk.getX() * 16)+8 + "," + ((chunk.getZ() * 16)+8);
		}
	}
	
}
