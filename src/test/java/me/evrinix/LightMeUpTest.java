/*
 * Runs the stub server on scripted console lines and checks the exact text it prints, where block
 * changes and player messages both land. The plugin is enabled once for the class, and the server,
 * its tick clock, its players and the block map persist between tests, so each test uses its own
 * player and coordinates.
 */
package me.evrinix;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.junit.BeforeClass;
import org.junit.Test;

public class LightMeUpTest {
    private static final Server server = Bukkit.getServer();

    @BeforeClass
    public static void enable() throws Exception {
        server.enable();
    }

    /**
     * Swaps System.out for a UTF-8 buffer while the lines run and restores it in finally, so the §
     * codes survive and a failing line still frees the console.
     */
    private static String play(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            server.play(new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void trailIsLitUnbreakableForTwentyTicks() throws Exception {
        // Moving to 10 0 10 keeps Ann over block 10 -1 10, so no second light appears, and 19
        // ticks do not yet restore it.
        assertEquals("Ann: §eYou have set your light to lantern\nblock 10 -1 10: STONE -> SEA_LANTERN\n"
                + "Ann: §cYou cannot break the trail.\nAnn: §eYou have set your light to glowstone\n",
                play("Ann /light lantern", "Ann move 10.5 0 10.5", "Ann break 10 -1 10", "Ann /light glowstone",
                        "Ann move 10 0 10", "tick 19"));
        assertEquals("block 10 -1 10: SEA_LANTERN -> STONE\n", play("tick 1"));
        assertEquals("block 10 -1 10: STONE -> AIR\n", play("Ann break 10 -1 10"));
    }

    @Test
    public void nothingIsLitOverAirOrAChestOrWhenOff() throws Exception {
        // Printed straight to the console, outside the capture in play, so it is not in the
        // expected text.
        Block.at(20, -1, 20).setType(Material.CHEST);
        // Over air at 21 3 21, over the chest, and after off, no block changes print.
        assertEquals("Bo: §eYou have set your light to glowstone\nBo: §cLights Off! Watch out for monsters.\n",
                play("Bo /light glowstone", "Bo move 21 4 21", "Bo move 20 0 20", "Bo /light off", "Bo move 22 0 22"));
    }

    @Test
    public void lightAnswersInvalidTypeAndRefusesTheConsole() throws Exception {
        String invalid = "Cy: §8[§6LightMeUp§8] §7> §cInvalid type. §7Types: Glowstone, Lantern, Off\n";
        assertEquals(invalid + invalid, play("Cy /light", "Cy /light torch"));
        assertFalse(server.getCommand("light").execute(Bukkit.getConsoleSender(), "light", new String[0]));
    }

    @Test
    public void lightMeUpExplainsTheCommands() throws Exception {
        String out = play("Di /lmu list", "Di /lightmeup help", "Di /lmu");
        assertTrue(out.startsWith("Di: §8[§6LightMeUp§8] §7> §f/light  §7Glowstone, Lantern, Off\nDi: §7<>===="));
        assertTrue(out.endsWith("Di: 50 END_ROD\nDi: §8[§6LightMeUp§8] §7> §cInvalid command. §7Try /lmu help\n"));
    }
}
