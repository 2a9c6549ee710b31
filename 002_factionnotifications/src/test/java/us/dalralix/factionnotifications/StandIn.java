package us.dalralix.factionnotifications;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;

/** This part's Main, loaded by the stand-in server under MCore Factions, with its own plugin.yml and config.yml. */
class StandIn {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server;

	StandIn(File pluginsFolder) throws Exception {
		server = new Server("mcore", new PrintStream(out, true, "UTF-8"));
		server.load(StandIn.class.getClassLoader(), pluginsFolder);
	}

	/** Carries out console lines and returns what players and the console received. */
	String run(String... lines) {
		out.reset();
		for (String line : lines) server.run(line);
		return new String(out.toByteArray(), UTF_8);
	}
}
