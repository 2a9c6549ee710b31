package us.dalralix.factionnotifications;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 001 under MCore Factions; the shipped config alerts Officers and up, with coordinates, diamond ore up to Y 16. */
class McoreTest {

    @TempDir
    File dir;

    @Test
    void deathMessagesGoToEachSideInsteadOfTheBroadcast() throws Exception {
        StandIn server = new StandIn("mcore", dir, null);
        // Each side's copy shows its own name in green (§a) and the other in white (§f), with role
        // prefixes (# leader, * officer, - recruit). dan is in no faction, so he gets the text
        // unchanged, and bystanders get nothing.
        assertEquals("[ann] §a#ann§r was slain by §f*bob§r\n[bob] §f#ann§r was slain by §a*bob§r\n[cat] §a-cat§r was slain by §f-dan§r\n[dan] cat was slain by dan\n",
                server.run("faction Red ann:LEADER", "faction Blue bob:OFFICER", "faction Green cat:RECRUIT",
                        "death ann bob ann was slain by bob", "death cat dan cat was slain by dan"));
    }

    @Test
    void oreBreaksUpToMaxYReachMembersFromTheMinimumRole() throws Exception {
        StandIn server = new StandIn("mcore", dir, null);
        // Only the y 16 diamond break alerts: y 17 is above the limit, stone is not listed and the
        // cancelled break is skipped. al, a member, is not told.
        assertEquals("[ann] §7+al broke diamond ore at 3, -4.\n[amy] §7+al broke diamond ore at 3, -4.\n",
                server.run("faction Red ann:LEADER amy:OFFICER al:MEMBER",
                        "break al diamond_ore 3 16 -4", "break al diamond_ore 3 17 -4", "break al stone 3 1 -4", "break al diamond_ore 3 15 -4 cancelled"));
    }

    @Test
    void landLossTellsTheLosingFactionWhereAndByWhom() throws Exception {
        StandIn server = new StandIn("mcore", dir, null);
        server.run("faction Red ann:LEADER al:MEMBER", "faction Blue bob:LEADER", "claim - Red 0,0 1,-1 2,2");
        // A lost chunk is shown by its centre block, cx*16+8, so chunk 0,0 gives 8,8. Only ann is
        // told, not al.
        assertEquals("[ann] §7Your faction lost land to Blue §7at 8,8.\n§7Caused by: §f#bob\n", server.run("claim bob Blue 0,0"));
        // Chunk 1,-1 gives 24,-8 and chunk 2,2 gives 40,40, joined by "; ". With no sender the
        // cause reads Unknown.
        assertEquals("[ann] §7Your faction lost land to Blue §7at:\n24,-8; 40,40.\n§7Caused by: Unknown\n", server.run("claim - Blue 1,-1 2,2"));
    }

    @Test
    void fnreloadNeedsThePermissionAndAppliesTheEditedConfigOnce() throws Exception {
        StandIn server = new StandIn("mcore", dir, null);
        Path config = dir.toPath().resolve("FactionNotifications/config.yml");
        Files.write(config, new String(Files.readAllBytes(config), UTF_8).replace("Officer", "member").replace("showcoords: true", "showcoords: false").replace("diamond_ore", "gold_ore").getBytes(UTF_8));
        // al lacks the permission, so nothing is sent, not even a refusal.
        assertEquals("", server.run("faction Red ann:LEADER al:MEMBER", "cmd al fnreload"));
        // After the reload the lowercase member still matches al's role, diamond ore no longer
        // alerts and coordinates are left out.
        assertEquals("[ann] §aConfiguration reloaded.\n[ann] §7+al broke emerald ore.\n[al] §7+al broke emerald ore.\n",
                server.run("op ann", "cmd ann fnreload", "break al diamond_ore 0 0 0", "break al emerald_ore 0 0 0"));
    }

    @Test
    void unknownRoleAlertsLeadersOnlyAndUnknownMaterialIsSkipped() throws Exception {
        StandIn server = new StandIn("mcore", dir, "blockbreak:\n  enabled: true\n  minimumrole: captain\n  materials:\n    mithril_ore:\n    gold_ore:\n");
        // captain is no role, so only the leader ann is told, not amy. mithril_ore is skipped, and
        // gold_ore, which has no settings, alerts at y 0 without coordinates.
        assertEquals("[ann] §7*amy broke gold ore.\n", server.run("faction Red ann:LEADER amy:OFFICER", "break amy gold_ore 0 0 0"));
    }
}
