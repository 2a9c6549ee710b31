/*
 * Plugin entry point that reads config.yml and registers listeners from it. The land-loss listener
 * is always registered, the death listener when deathmessages.enabled is set, and the block-break
 * listener when blockbreak.enabled is set and at least one material resolves. The listeners read
 * the static minimum role and the material table. The fnreload command unregisters every listener,
 * rereads the file and runs the same setup again.
 */
package us.dalralix.factionnotifications;

import com.massivecraft.factions.Rel;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	private static FileConfiguration config;
	private static Rel minRel;
	private static Logger log;
	/**
	 * Maps each material to the maximum Y at which a break is reported; it is shared with
	 * FacBlockListener and cleared before each reload.
	 */
	static Map<Material, Integer> breakMaterials = new HashMap<Material, Integer>();
	/**
	 * Only these role names are accepted from config; any other value falls back to LEADER.
	 */
	private static final Set<String> validRels = new HashSet<String>(Arrays.asList("RECRUIT", "MEMBER", "OFFICER", "LEADER"));
	
	@Override
	public void onEnable(){
		log = getLogger();
		saveDefaultConfig();
		initializeConfig();
	}

	@Override
	public void onDisable(){
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Unregistering first matters because initializeConfig registers fresh listener instances,
		// and without it each reload would duplicate notifications. A sender without permission
		// gets no reply, and returning true in every case keeps Bukkit from printing a usage
		// message.
		if (cmd.getName().equalsIgnoreCase("fnreload") && sender.hasPermission("fnote.command.reload")){
			HandlerList.unregisterAll(this);
			reloadConfig();
			breakMaterials.clear();
			initializeConfig();
			sender.sendMessage(ChatColor.GREEN + "Configuration reloaded.");
		}
		return true;
	}
	
	static Rel getMinRel(){
		// Falls back to RECRUIT when the block-break setup never set a role, so the land listener
		// then notifies every member role.
		return minRel == null ? Rel.RECRUIT : minRel;
	}
	
	private void initializeConfig(){
		config = getConfig();
		getServer().getPluginManager().registerEvents(new FacLandListener(), this);
		if (config.getBoolean("deathmessages.enabled")){
			getServer().getPluginManager().registerEvents(new DeathListener(), this);
			log.info("Faction death messages enabled.");
		}
		if (config.getBoolean("blockbreak.enabled")){
			// The configured name is uppercased, so "officer" matches OFFICER.
			String min = config.getString("blockbreak.minimumrole").toUpperCase();
			if (validRels.contains(min)){
				minRel = Rel.valueOf(min);
				log.info("Faction land notifications enabled for " + minRel.getName() + "s and higher.");
			}else{
				log.warning("Must specify either Recruit, Member, Officer, or Leader for minimum role. Defaulting to leaders only.");
				minRel = Rel.LEADER;
			}
			final Set<String> keys = config.getConfigurationSection("blockbreak.materials").getKeys(false);
			for (String s: keys){
				Material m = Material.matchMaterial(s);
				if (m == null){
					log.warning("Couldn't find material: " + s);
					continue;
				}
				// A material with no maxY entry defaults to 256, and names that matchMaterial
				// cannot resolve were already skipped with a warning.
				breakMaterials.put(m, config.getInt("blockbreak.materials." + s + ".maxY", 256));
			}
			if (!breakMaterials.isEmpty()){
				getServer().getPluginManager().registerEvents(new FacBlockListener(config.getBoolean("blockbreak.showcoords")), this);
				log.info("Block break notifications enabled for: ");
				log.info(breakMaterials.keySet().toString());
			}
		}
	}
	
}
