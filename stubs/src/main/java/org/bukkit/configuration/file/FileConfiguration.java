// Stand-in for the Bukkit API's org.bukkit.configuration.file.FileConfiguration: a YAML file read with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {

    private FileConfiguration(Map<?, ?> map) {
        super(map);
    }

    /**
     * An unreadable file throws here, whereas Bukkit's YamlConfiguration.loadConfiguration logs it
     * and returns an empty configuration.
     */
    public static FileConfiguration load(File file) {
        try (InputStream in = Files.newInputStream(file.toPath())) {
            Map<?, ?> map = new Yaml().load(in);
            return new FileConfiguration(map == null ? Collections.emptyMap() : map);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }
}
