// Stand-in for the Bukkit API's org.bukkit.Server, and for the server program that hosts a plug-in: it stands in a
// Factions plug-in of one flavour (mcore or uuid), loads a plug-in as a server does and carries out console lines.
package org.bukkit;

import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.Rel;
import com.massivecraft.factions.entity.Faction;
import com.massivecraft.factions.entity.MPlayer;
import com.massivecraft.factions.event.EventFactionsChunksChange;
import com.massivecraft.factions.struct.Role;
import com.massivecraft.massivecore.ps.PS;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final boolean uuid;
    private final CommandSender console = new CommandSender("console", true);
    private final Map<String, Player> players = new LinkedHashMap<>();
    /** Factions by name: entity.Faction under mcore, factions.Faction under uuid. */
    private final Map<String, Object> factions = new HashMap<>();
    /** The owner of each claimed chunk, by "cx,cz". */
    private final Map<String, Faction> owners = new HashMap<>();
    private JavaPlugin plugin;
    /** Whether the break line being carried out ends in "cancelled". */
    private boolean cancelBreak;

    public Server(String flavour, PrintStream out) {
        if (!flavour.equals("mcore") && !flavour.equals("uuid")) throw new IllegalArgumentException("mcore or uuid, not " + flavour);
        this.out = out;
        this.uuid = flavour.equals("uuid");
        // This stub's Bukkit.setServer lets each new Server replace the last one, whereas Bukkit
        // throws when a server is already set.
        Bukkit.setServer(this);
        PluginDescriptionFile factionsPlugin = new PluginDescriptionFile(new Yaml().load(uuid ? "authors: [drtshock]" : "authors: []"));
        pluginManager.plugins.put("Factions", () -> factionsPlugin);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Reads the plug-in's plugin.yml, makes its main class, gives it pluginsFolder/<name>/ and enables it. */
    public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(new Yaml().load(in));
        }
        plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.init(this, description, new File(pluginsFolder, description.getName()));
        pluginManager.plugins.put(description.getName(), plugin);
        plugin.onEnable();
        // Another plug-in, such as land protection, enabled after this one: it cancels a break whose line says so.
        pluginManager.registerEvents(new Listener() {
            @EventHandler
            void protect(BlockBreakEvent event) {
                if (cancelBreak) event.setCancelled(true);
            }
        }, pluginManager.getPlugin("Factions"));
        return plugin;
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) players.put(name, player = new Player(name));
        return player;
    }

    private CommandSender sender(String name) {
        return name.equals("console") ? console : player(name);
    }

    /** Carries out one console line; the README lists them. */
    public void run(String line) {
        String[] a = line.trim().split("\\s+");
        switch (a[0]) {
            case "":
                break;
            case "faction":
                Object faction = uuid ? new com.massivecraft.factions.Faction() : new Faction(a[1]);
                factions.put(a[1], faction);
                for (int i = 2; i < a.length; i++) {
                    String[] member = a[i].split(":");
                    if (uuid) FPlayers.getInstance().getByPlayer(player(member[0])).setFaction((com.massivecraft.factions.Faction) faction, Role.valueOf(member[1]));
                    else MPlayer.get(player(member[0])).setFaction((Faction) faction, Rel.valueOf(member[1]));
                }
                break;
            case "op":
                player(a[1]).op = true;
                break;
            case "death":
                Player victim = player(a[1]);
                victim.killer = a[2].equals("-") ? null : player(a[2]);
                PlayerDeathEvent death = new PlayerDeathEvent(victim, String.join(" ", Arrays.copyOfRange(a, 3, a.length)));
                pluginManager.callEvent(death);
                if (death.getDeathMessage() != null) {
                    for (Player p : players.values()) p.sendMessage(death.getDeathMessage());
                }
                break;
            case "break":
                Block block = new Block(Material.valueOf(a[2].toUpperCase()), Integer.parseInt(a[3]), Integer.parseInt(a[4]), Integer.parseInt(a[5]));
                cancelBreak = a.length > 6 && a[6].equals("cancelled");
                pluginManager.callEvent(new BlockBreakEvent(block, player(a[1])));
                break;
            case "claim":
                if (uuid) throw new IllegalStateException("claim needs the mcore flavour");
                Faction to = (Faction) factions.get(a[2]);
                Map<Faction, Set<PS>> lost = new LinkedHashMap<>();
                for (int i = 3; i < a.length; i++) {
                    Faction from = owners.put(a[i], to);
                    String[] chunk = a[i].split(",");
                    if (from != null && from != to) {
                        if (!lost.containsKey(from)) lost.put(from, new LinkedHashSet<PS>());
                        lost.get(from).add(new PS(Integer.parseInt(chunk[0]), Integer.parseInt(chunk[1])));
                    }
                }
                pluginManager.callEvent(new EventFactionsChunksChange(a[1].equals("-") ? null : sender(a[1]), lost, to));
                break;
            case "cmd":
                // Only commands listed in plugin.yml run, and they go straight to onCommand, with
                // no permission test and no usage reply on false. Bukkit's command dispatch does
                // both.
                if (plugin.getDescription().getCommands().containsKey(a[2])) {
                    plugin.onCommand(sender(a[1]), new Command(a[2]), a[2], Arrays.copyOfRange(a, 3, a.length));
                }
                break;
            default:
                out.println("Unknown console line: " + line);
        }
    }

    /** java -jar stubs.jar <mcore|uuid> <plug-in jar>, then console lines on standard input. */
    public static void main(String[] args) throws Exception {
        Server server = new Server(args[0], System.out);
        server.load(new URLClassLoader(new URL[] {new File(args[1]).toURI().toURL()}, Server.class.getClassLoader()), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
