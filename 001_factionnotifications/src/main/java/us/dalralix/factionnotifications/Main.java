package us.dalralix.factionnotifications;

import com.massivecraft.factions.Rel;
import com.massivecraft.factions.struct.Role;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.java.JavaPlugin;

import us.dalralix.factionnotifications.mcorefactions.DeathListener;
import us.dalralix.factionnotifications.mcorefactions.FacBlockListener;
import us.dalralix.factionnotifications.mcorefactions.FacLandListener;

/**
 * Plugin entry point. It chooses the FactionsUUID or MCore listener set for the installed Factions
 * plugin, and keeps the parsed config in static fields that the listeners read.
 */
public class Main extends JavaPlugin {

    private static JavaPlugin plugin;
    private static Logger log;
    private static FileConfiguration config;
    //MCore vars
    private static Rel minRel;
    /**
     * Accepted upper-case values of blockbreak.minimumrole under MCore Factions; each must name a
     * Rel constant so that Rel.valueOf succeeds.
     */
    private static final Set<String> validRels = new HashSet<>(Arrays.asList("RECRUIT", "MEMBER", "OFFICER", "LEADER"));
    //FactionsUUID vars
    private static Role minRole;
    /**
     * Accepted upper-case values of blockbreak.minimumrole under FactionsUUID; each must name a
     * Role constant for Role.valueOf.
     */
    private static final Set<String> validRoles = new HashSet<>(Arrays.asList("NORMAL", "MODERATOR", "ADMIN"));
    //Misc
    public static Map<Material, Integer> breakMaterials = new HashMap<>();
    private static boolean isFactionsUuid = false;

    @Override
    public void onEnable(){
        plugin = this;
        log = getLogger();
        saveDefaultConfig();
        config = getConfig();
        // FactionsUUID is recognised only by "drtshock" in the Factions plugin's author list. Any
        // other Factions plugin is handled as MCore Factions.
        if(getServer().getPluginManager().getPlugin("Factions").getDescription().getAuthors().contains("drtshock")){
            log.info("Running FactionsUUID!");
            isFactionsUuid=true;
        }
        if(isFactionsUuid){
            initializeConfigUUID();
        } else {
            initializeConfigMCore();
        }
    }

    @Override
    public void onDisable(){}

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        // Returns true in every case, so Bukkit never prints the usage text. A sender without the
        // permission gets no reply.
        if(cmd.getName().equalsIgnoreCase("fnreload") && sender.hasPermission("fnote.command.reload")){
            // Without the clear and the unregister, a reload would register a second copy of each
            // listener and keep materials dropped from the config.
            breakMaterials.clear();
            HandlerList.unregisterAll(this);
            saveDefaultConfig();
            reloadConfig();
            config = getConfig();
            if(isFactionsUuid){
                initializeConfigUUID();
            } else {
                initializeConfigMCore();
            }
            sender.sendMessage(ChatColor.GREEN + "Configuration reloaded.");
        }
        return true;
    }

    public static Rel getMinRel(){
        // Falls back to RECRUIT while block-break setup has not set a value.
        return (minRel != null ? minRel : Rel.RECRUIT);
    }

    public static Role getMinRole(){
        // Falls back to ADMIN while block-break setup has not set a value.
        return (minRole != null ? minRole : Role.ADMIN);
    }

    private static void initializeConfigMCore(){

        Bukkit.getPluginManager().registerEvents(new FacLandListener(), plugin);

        if(config.getBoolean("deathmessages.enabled")){
            Bukkit.getPluginManager().registerEvents(new DeathListener(), plugin);
            log.info("Faction death messages enabled.");
        }

        if(config.getBoolean("blockbreak.enabled")){
            // Upper-casing makes the config value case-insensitive, e.g. "officer" becomes
            // OFFICER.
            String min = config.getString("blockbreak.minimumrole").toUpperCase();
            if(validRels.contains(min)){
                minRel = Rel.valueOf(min);
                log.info("Faction land notifications enabled for " + minRel.getName() + "s and higher.");
            } else {
                log.warning("Must specify either Recruit, Member, Officer, or Leader for minimum role. Defaulting to Leaders only.");
                minRel = Rel.LEADER;
            }
            
            // Keys that match no Material are logged and skipped.
            for(String s : config.getConfigurationSection("blockbreak.materials").getKeys(false)){
                Material m = Material.matchMaterial(s);
                if(m==null){
                    log.warning("Couldn't find material: " + s);
                    continue;
                }
                // A material with no maxY entry gets 256, e.g. "diamond_ore:" alone maps to 256.
                breakMaterials.put(m, config.getInt("blockbreak.materials." + s + ".maxY", 256));
            }
            // The block listener is registered only when at least one material resolved.
            if(!breakMaterials.isEmpty()) {
                Bukkit.getPluginManager().registerEvents(new FacBlockListener(config.getBoolean("blockbreak.showcoords")), plugin);
                log.info("Block break notifications enabled for: ");
                log.info(breakMaterials.keySet().toString());
            }
        }
    }

    /**
     * Same steps as initializeConfigMCore, using the FactionsUUID listeners and Role in place of
     * Rel.
     */
    private static void initializeConfigUUID(){

        if(config.getBoolean("deathmessages.enabled")){
            Bukkit.getPluginManager().registerEvents(new us.dalralix.factionnotifications.factionsuuid.DeathListener(), plugin);
            log.info("Faction death messages enabled.");
        }

        if(config.getBoolean("blockbreak.enabled")){
            String min = config.getString("blockbreak.minimumrole").toUpperCase();
            if(validRoles.contains(min)){
                minRole = Role.valueOf(min);
                log.info("Faction land notifications enabled for " + minRole.nicename + "s and higher.");
            } else {
                log.warning("Must specify either Member, Moderator, or Admin for minimum role. Defaulting to Admins only.");
                minRole = Role.ADMIN;
            }
            
            for(String s : config.getConfigurationSection("blockbreak.materials").getKeys(false)){
                Material m = Material.matchMaterial(s);
                if(m==null){
                    log.warning("Couldn't find material: " + s);
                    continue;
                }
                breakMaterials.put(m, config.getInt("blockbreak.materials." + s + ".maxY", 256));
            }
            if(!breakMaterials.isEmpty()) {
                Bukkit.getPluginManager().registerEvents(new us.dalralix.factionnotifications.factionsuuid.FacBlockListener(config.getBoolean("blockbreak.showcoords")), plugin);
                log.info("Block break notifications enabled for: ");
                log.info(breakMaterials.keySet().toString());
            }
        }
    }
}
