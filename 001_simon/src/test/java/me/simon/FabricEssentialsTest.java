/*
 * Checks the mod's commands end to end by feeding console lines to the server function and
 * matching the text it returns. Before every test both files are deleted, a fresh server is
 * obtained and three players join, so each test begins from defaults that the server writes again.
 * Op joins with an extra argument, and the asserts expect Op to pass command checks that Alice
 * fails. Ticks are played explicitly, so delayed teleports, combat timers and request expiry
 * happen only when a test sends "tick".
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Function;

import net.fabricmc.loader.Knot;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test starts the mod, with its mixin, in the stand-in server, and plays console lines.
class FabricEssentialsTest {
    /**
     * Settings file; one test edits its homePermissionLevel and reads the change back through
     * /reload.
     */
    private static final Path CONFIG = Path.of("config/fabricessentials.json");
    private static final Path DATA = Path.of("config/fabricessentials-data.json");
    /**
     * Maps one console line to everything it printed; a test that restarts the server replaces it,
     * so later run calls reach the new server.
     */
    private Function<String, String> server;

    @BeforeEach
    void start() throws Exception {
        // Without these deletes, a test would read state left by an earlier test instead of fresh
        // defaults.
        Files.deleteIfExists(CONFIG);
        Files.deleteIfExists(DATA);
        server = Knot.start();
        run("join Alice", "join Bob", "join Op 4");
    }

    /**
     * Joins the outputs of all lines in order, so one assert can span several answers; a line that
     * prints nothing adds nothing.
     */
    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(server.apply(line));
        }
        return out.toString();
    }

    @Test
    void startWritesDefaultsAndReloadReadsEdits() throws Exception {
        assertTrue(Files.exists(DATA));
        String settings = Files.readString(CONFIG);
        assertTrue(settings.contains("\"homePermissionLevel\": 0"));
        // The level rises from 0 to 3 only after Op's reload: the expected text holds one Unknown
        // command for Alice's /reload and one for her /sethome, and nothing for Op's /reload.
        Files.writeString(CONFIG, settings.replace("\"homePermissionLevel\": 0", "\"homePermissionLevel\": 3"));
        assertEquals("Alice: Unknown command\nAlice: Unknown command\n", run("Alice /reload", "Op /reload", "Alice /sethome"));
    }

    @Test
    void invseeAndEnderChestOpenScreens() {
        String out = run("Op /invsee Bob", "Op /invsee Nobody", "Alice /invsee Bob", "Alice /ec", "Alice /enderchest");
        assertTrue(out.contains("* Op opens \"Bob\" showing Bob's inventory\nOp: No player was found\nAlice: Unknown command\n"), out);
        assertTrue(out.contains("* Alice opens \"Ender Chest\" showing Alice's ender chest"), out);
        // /ec and /enderchest both open the ender chest, so the statistic has been counted twice.
        assertTrue(out.contains("stat open_enderchest = 2"), out);
    }

    @Test
    void homeIsSavedAndReachedAcrossDimensionsAndRestarts() throws Exception {
        assertTrue(run("Alice /home").contains("Use command /sethome"));
        run("move Alice 5 70 5 0", "Alice /sethome", "move Alice 1 80 1 -1", "Alice /home");
        // The teleport lands after 60 ticks: nothing at 59, arrival on the 60th.
        assertFalse(run("tick 59").contains("is at"));
        assertTrue(run("tick 1").contains("* Alice is at 5.0 70.0 5.0 in 0\nAlice: Teleporting you to your home..."));
        // The files are not deleted this time, so Alice's home must come back from the saved data.
        server = Knot.start();
        assertTrue(run("join Alice", "Alice /home", "tick 60").contains("* Alice is at 5.0 70.0 5.0 in 0"));
    }

    @Test
    void warpsAreCreatedSuggestedUsedAndDeleted() {
        // The warp name holds a space and is suggested whole from the prefix "m"; Alice may use
        // warps but not create them.
        String out = run("move Op 2 90 2 1", "Op /createwarp my hub", "Alice /createwarp x", "Op suggest /warp m", "Alice /warp my hub", "tick 60");
        assertTrue(out.contains("Alice: Unknown command\nOp suggestions: [my hub]\n"), out);
        assertTrue(out.contains("* Alice is at 2.0 90.0 2.0 in 1\nAlice: Warping..."), out);
        assertTrue(run("Op /deletewarp my hub", "Alice /warp my hub").endsWith("Alice: This warp does not exist.\n"));
    }

    @Test
    void tpaIsAcceptedDeniedOrExpires() {
        // A request to oneself and an accept with nothing pending are both refused before the real
        // request is sent.
        String out = run("Alice /tpa Alice", "Alice /tpaccept", "move Bob 3 64 3 0", "move Alice 1 70 1 -1", "Alice /tpa Bob");
        assertTrue(out.contains("You can not teleport to this player.\nAlice: There are currently no teleport requests for you."), out);
        assertTrue(out.contains("Bob: Alice wants to teleport to you. [ACCEPT](/tpaccept)  [DENY](/tpadeny)"), out);
        assertTrue(run("Bob /tpaccept", "tick 60").contains("* Alice is at 3.0 64.0 3.0 in 0"));
        assertTrue(run("Alice /tpa Bob", "Bob /tpadeny", "Bob /tpaccept").endsWith("Denied teleportation request.\nBob: There are currently no teleport requests for you.\n"));
        // An unanswered request expires within 300 ticks, and both players are told.
        assertTrue(run("Alice /tpa Bob", "tick 300").contains("Bob: Teleport request expired.\nAlice: Teleport request expired."));
    }

    @Test
    void spawnIsSetAndReached() {
        assertTrue(run("Alice /spawn", "Alice /setspawn").endsWith("There is no spawn set yet.\nAlice: Unknown command\n"));
        assertTrue(run("move Op 7 65 7 0", "Op /setspawn", "Alice /spawn", "tick 60").contains("* Alice is at 7.0 65.0 7.0 in 0"));
    }

    @Test
    void ignoreTogglesAndIsSaved() throws Exception {
        assertEquals("Alice: You are now ignoring Bob\n", run("Alice /ignore Bob"));
        // The ignore is written to the data file as soon as the command runs.
        assertTrue(Files.readString(DATA).contains("faa5dca3-c3d4-354b-ae1b-dde9e5a14b3b"));
        assertEquals("Alice: You are no longer ignoring Bob\n", run("Alice /ignore Bob"));
    }

    @Test
    void damageCancelsAndBlocksTeleportsUntilTheCombatTimerEnds() {
        // Damage from another player while a teleport is pending cancels it.
        assertTrue(run("Alice /sethome", "Alice /home", "hurt Alice by Bob").endsWith("Alice: Teleporting cancelled.\n"));
        assertTrue(run("tick 60", "Alice /home").endsWith("You can not teleport while in combat.\n"));
        // Counting the earlier 60, the combat timer ends within 260 ticks of the hit.
        assertTrue(run("tick 200").endsWith("You can now teleport again\n"));
        // Damage with no named source starts no combat and prints nothing.
        assertEquals("", run("hurt Alice"));
        // A hit from a named source that is not a player, here an arrow, still starts combat; the
        // previous teleport has already completed.
        assertTrue(run("Alice /home", "tick 60", "hurt Alice by arrow", "Alice /home").endsWith("Teleporting you to your home...\nAlice: You can not teleport while in combat.\n"));
    }

    @Test
    void targetOutsideTheWorldIsRefused() {
        // A warp saved at height 300 is refused when used, after the usual 60-tick wait.
        assertTrue(run("move Op 0 300 0 0", "Op /createwarp sky", "Op /warp sky", "tick 60").contains("Op: Can not teleport to this location."));
    }
}
