// Stand-in for the Bukkit API's org.bukkit.plugin.PluginDescriptionFile: the keys of a plugin.yml.
package org.bukkit.plugin;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class PluginDescriptionFile {

    private final Map<?, ?> yaml;

    public PluginDescriptionFile(Map<?, ?> yaml) {
        this.yaml = yaml;
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    @SuppressWarnings("unchecked")
    public List<String> getAuthors() {
        // Reads only authors; Bukkit's getAuthors also includes the single author key.
        Object authors = yaml.get("authors");
        return authors == null ? Collections.<String>emptyList() : (List<String>) authors;
    }

    public Map<?, ?> getCommands() {
        Object commands = yaml.get("commands");
        return commands == null ? Collections.emptyMap() : (Map<?, ?>) commands;
    }
}
