// Stand-in for the Bukkit API's org.bukkit.Server: its plug-ins and where what players receive is printed.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.plugin.PluginManager;

public class Server {

    public final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();

    public Server(PrintStream out) {
        this.out = out;
        Bukkit.setServer(this);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }
}
