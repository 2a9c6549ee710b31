package us.dalralix.factionnotifications;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** 001 under FactionsUUID, whose author list holds "drtshock". */
class UuidTest {

    @TempDir
    File dir;

    @Test
    void deathMessagesGoToEachSideInsteadOfTheBroadcast() throws Exception {
        StandIn server = new StandIn("uuid", dir, null);
        // dan has no faction, so his default NORMAL role shows as +.
        assertEquals("[ann] §a#ann§r was slain by §f*bob§r\n[bob] §f#ann§r was slain by §a*bob§r\n[cat] §a+cat§r was slain by §f+dan§r\n[dan] cat was slain by dan\n",
                server.run("faction Red ann:ADMIN", "faction Blue bob:MODERATOR", "faction Green cat:NORMAL",
                        "death ann bob ann was slain by bob", "death cat dan cat was slain by dan"));
    }

    @Test
    void oreBreaksAlertAdminsOnlyWhenTheRoleIsNoFactionsUuidRole() throws Exception {
        // The shipped minimumrole, Officer, is an MCore Factions role.
        StandIn server = new StandIn("uuid", dir, null);
        // amy, a moderator, is not told, and the y 17 break and the cancelled break alert no one.
        assertEquals("[ann] §7*amy broke diamond ore at 3, -4.\n",
                server.run("faction Red ann:ADMIN amy:MODERATOR", "break amy diamond_ore 3 16 -4", "break amy diamond_ore 3 17 -4",
                        "break amy diamond_ore 3 15 -4 cancelled"));
    }
}
