/*
 * Tests the Rang plugin end to end: a new server enables it, the Rang table is emptied, Alice and
 * Bob join, and only Alice gets the promote, demote and setRang permissions. The asserts check
 * both the text each command prints and the rank stored in the database.
 */
package me.simon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import me.simon.main.Rang;
import me.simon.mysql.MySQLRang;
import me.simon.mysql.MySQLWRang;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

// Each test enables Rang in the stand-in server against the machine's MariaDB, and plays console lines.
class RangTest {
    private Server server;
    /**
     * Text printed while enabling, collected by the first empty line.
     */
    private String enabled;

    @BeforeEach
    void enable() throws Exception {
        server = new Server();
        enabled = server.apply("");
        // Emptying the table makes every player start without a stored rank, which reads as 0.
        Rang.mysql.update("DELETE FROM Rang");
        run("join Alice", "join Bob", "perm Alice KCG.promote", "perm Alice KCG.demote", "perm Alice Rang.setrang");
    }

    private String run(String... lines) {
        StringBuilder out = new StringBuilder();
        for (String line : lines) {
            out.append(server.apply(line));
        }
        return out.toString();
    }

    /**
     * Reads a joined player's rank straight from the database, bypassing the commands.
     */
    private int rang(String name) {
        return MySQLRang.getRang(Bukkit.getPlayer(name).getUniqueId().toString());
    }

    @Test
    void enableSavesConfigCreatesTablesAndDisables() throws Exception {
        assertTrue(enabled.contains("Plugin erfolgreich aktiviert") && enabled.contains("MySQL Verbindung aufgebaut"), enabled);
        assertTrue(Files.readString(Path.of("plugins/Rang/config.yml")).contains("ErrorMaxPromote"));
        assertTrue(Rang.mysql.query("SHOW TABLES LIKE 'WRang'").next());
        assertTrue(run("stop").contains("Plugin erfolgreich deaktiviert"));
    }

    @Test
    void promoteStepsUpToAdmin() {
        // Seven promotions walk Premium, Moderator, Supporter, Youtuber, Builder, Developer and
        // Admin, each checking the new colour on both display name and tab prefix.
        for (String colour : new String[] {"§6", "§d", "§e", "§5", "§a", "§b", "§4"}) {
            assertTrue(run("Alice /promote Bob").contains("* Bob display name " + colour + "Bob\n* Bob tab prefix " + colour));
        }
        // Admin is stored as 6, and an eighth promotion is refused.
        assertEquals(6, rang("Bob"));
        assertTrue(run("Alice /promote Bob").contains("schon den höchsten Rang"));
        assertTrue(run("Bob /promote Alice").contains("keine Rechte"));
        assertTrue(run("Alice /promote").contains("Bitte nutze /promote <Spieler>"));
        assertTrue(run("Alice /promote Ghost").contains("Dieser Spieler exestiert nicht"));
        // The console is not a Player, so the command refuses it.
        assertTrue(run("console /promote Bob").contains("console: §4Error: §cDieser Befehl ist nur für Spieler!"));
    }

    @Test
    void demoteStepsDownToSpieler() {
        run("Alice /setRang Admin Bob");
        // From Admin the demotions retrace the promotion colours and end at §8, Spieler.
        for (String colour : new String[] {"§b", "§a", "§5", "§e", "§d", "§6", "§8"}) {
            assertTrue(run("Alice /demote Bob").contains("* Bob display name " + colour + "Bob"));
        }
        assertEquals(0, rang("Bob"));
        assertTrue(run("Alice /demote Bob").contains("schon den niedrigsten Rang"));
        assertTrue(run("Bob /demote Alice").contains("keine Rechte"));
        assertTrue(run("console /demote Bob").contains("nur für Spieler"));
    }

    @Test
    void setRangSetsByNameOrExplains() {
        // Rank names match regardless of case: "builder" stores 4.
        assertTrue(run("Alice /setRang builder Bob").contains("Bob ist jetzt §aBuilder §7(von Alice)"));
        assertEquals(4, rang("Bob"));
        assertTrue(run("Alice /setRang King Bob").contains("Bitte nutze /ranglist"));
        assertTrue(run("Alice /setRang Admin Ghost").contains("Dieser Spieler exestiert nicht"));
        assertTrue(run("Alice /setRang Admin").contains("Bitte nutze /setRang <Rang> <Spieler>"));
        assertTrue(run("Bob /setRang Admin Bob").contains("keine Rechte"));
        assertTrue(run("console /setRang Admin Bob").contains("nur für Spieler"));
        // None of the refused calls changed Bob's rank.
        assertEquals(4, rang("Bob"));
    }

    @Test
    void ranglistShowsEveryRankInItsColour() {
        // The list runs by rank number, from 0 Spieler to 7 Premium.
        assertTrue(run("Bob /ranglist").contains("Bob: §8Spieler\nBob: §dModerator\nBob: §eSupporter\nBob: §5Youtuber\nBob: §aBuilder\nBob: §bDeveloper\nBob: §4Admin\nBob: §6Premium\n"));
    }

    @Test
    void joinAndChatFollowTheStoredRank() {
        // Carl's rank is stored before he joins, so the join itself must read it.
        MySQLRang.setRang(UUID.nameUUIDFromBytes("OfflinePlayer:Carl".getBytes()).toString(), 6);
        assertTrue(run("join Carl").contains("* Carl display name §4Carl\n* Carl tab prefix §4 (team 00000Admin)"));
        // Every online player, Alice included, receives Carl's line with his coloured name.
        assertTrue(run("Carl chat hi").contains("Alice: §4Carl §7>> §fhi"));
    }

    @Test
    void wrangIsStoredAndReadBack() {
        String uuid = UUID.randomUUID().toString();
        // An id with no row reads as 0.
        assertEquals(0, MySQLWRang.getWRang(uuid));
        MySQLWRang.setWRang(uuid, 3);
        assertEquals(3, MySQLWRang.getWRang(uuid));
    }
}
