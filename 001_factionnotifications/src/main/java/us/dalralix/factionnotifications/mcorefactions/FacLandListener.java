package us.dalralix.factionnotifications.mcorefactions;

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

import us.dalralix.factionnotifications.Main;

/**
 * Tells online members of every faction that lost chunks in a claim change, if their role is at
 * least Main.getMinRel().
 */
public class FacLandListener implements Listener {

    @EventHandler
    public void onLandLoss(EventFactionsChunksChange e){
        CommandSender sender = e.getSender();
        MPlayer mSender = MPlayer.get(sender);
        for(Map.Entry<Faction, Set<PS>> oldChunks : e.getOldFactionChunks().entrySet()){
            String chunkList = chunkList(oldChunks.getValue());
            // A list of several chunks contains "; ", so it starts on a new line. The message ends
            // in "Caused by: ", and each recipient's sender name is appended to that.
            String msg = String.format(ChatColor.GRAY+"Your faction lost land to %s "+ChatColor.GRAY+(chunkList.contains(";")?"at:\n":"at ")+"%s.\n"+ChatColor.GRAY+"Caused by: ", e.getNewFaction().getName(), chunkList);
            for(MPlayer mp : oldChunks.getKey().getMPlayersWhereOnline(true)){
                if(!mp.getRole().isAtLeast(Main.getMinRel())) continue;
                // A null sender shows as "Unknown". Otherwise the sender's name is coloured
                // relative to the recipient.
                mp.getPlayer().sendMessage(msg.concat((sender == null) ? "Unknown" : mSender.getColorTo(mp)+mSender.getRole().getPrefix()+sender.getName()));
            }
        }
    }

    // Block coordinates of the chunk centres, separated by "; " when there is more than one
    private static String chunkList(Set<PS> oldChunks){
        List<PS> psList = new ArrayList<>(oldChunks);
        int size = psList.size();
        if(size > 1){
            String chunks = "";
            for(int i=0;i < size; i++){
                PS ps = psList.get(i);
                // Chunk X 3 gives 3*16+8 = 56, the centre of blocks 48 to 63. Chunk X -1 gives -8.
                chunks=chunks.concat((ps.asBukkitChunk().getX()*16+8)+","+(ps.asBukkitChunk().getZ()*16+8)+(i==size-1 ? "" : "; "));
            }
            return chunks;
        }
        // Expects a non-empty set; get(0) throws IndexOutOfBoundsException on an empty one.
        Chunk chunk = psList.get(0).asBukkitChunk();
        return (chunk.getX()*16+8)+","+(chunk.getZ()*16+8);
    }
}
