package us.dalralix.factionnotifications;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;

/** This part's Main, loaded by the stand-in server with its own plugin.yml and config.yml (or the given one). */
class StandIn {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Server server;

    StandIn(String flavour, File pluginsFolder, String config) throws Exception {
        if (config != null) {
            File file = new File(pluginsFolder, "FactionNotifications/config.yml");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), config.getBytes(UTF_8));
        }
        server = new Server(flavour, new PrintStream(out, true, "UTF-8"));
        server.load(StandIn.class.getClassLoader(), pluginsFolder);
    }

    /** Carries out console lines and returns what players and the console received. */
    String run(String... lines) {
        out.reset();
        for (String line : lines) server.run(line);
        return new String(out.toByteArray(), UTF_8);
    }
}
