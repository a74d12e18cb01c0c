/*
 * Runs the mod end to end in the command-reading game from Main: each test feeds a script on
 * standard input, captures what is printed and checks the draw calls and the saved config JSON.
 * Each test gets a fresh game directory, which all of its play calls share. Click positions follow
 * the screens' layouts at 640 x 360, so moving a widget breaks the tests that click it.
 */
package com.syvano.ezcoordinates;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each test starts the stand-in game in a fresh game directory and types commands into it. */
class EzCoordinatesTest {

    /**
     * Joins at x -0.5, y 64, z 10.7 in minecraft:dark_forest and minecraft:the_nether; the HUD
     * shows these as -1, 64 and 10, floored block coordinates.
     */
    private static final String JOIN = "join -0.5 64 10.7 minecraft:dark_forest minecraft:the_nether\n";
    private static final String BIOME = " shadow \"Biome: Dark Forest\"";
    /**
     * Eight Backspaces (GLFW key 259), enough to empty a focused box holding an eight-digit color.
     */
    private static final String CLEAR = "key 259\n".repeat(8);
    /**
     * Opens the settings, clicks (300, 242) and then (210, 60), and empties the focused box; the
     * checks below show this reaches the Ez Coordinates Colors screen with typing going to the
     * biome color.
     */
    private static final String COLORS_BIOME_BOX = "modmenu\nclick 300 242\nclick 210 60\n" + CLEAR;

    @TempDir
    Path gameDir;

    /** Runs one game and returns its frames, split at each "screen: " line. */
    private String[] play(String commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(commands.getBytes()));
            System.setOut(new PrintStream(printed, true));
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setOut(out);
        }
        // Element 0 holds anything printed before the first frame, such as log lines; element i is
        // frame i, beginning with its title or none.
        return printed.toString().split("screen: ");
    }

    private String config() throws Exception {
        return Files.readString(gameDir.resolve("config/ezcoordinates.json"));
    }

    private static void assertPrinted(String frame, String... lines) {
        for (String line : lines) {
            // Every draw call prints one line, so requiring the newline stops an expected line
            // from matching only the start of a longer one.
            assertTrue(frame.contains(line + "\n"), "missing " + line + " in\n" + frame);
        }
    }

    @Test
    void hudShowsFlooredCoordinatesBiomeAndWorldOnceInGame() throws Exception {
        String[] frames = play("frame\n" + JOIN + "frame\n");

        assertEquals("none\n", frames[1]);
        // With the font at 6 px a character, each part starts where the last ended: "X: -1" is 5
        // characters, so Y starts at 8 + 30 = 38, and "  Y: 64" is 7, so Z starts at 38 + 42 = 80;
        // rows are 10 apart.
        assertPrinted(frames[2],
                "text 8 8 FFFFFFFF shadow \"X: -1\"",
                "text 38 8 FFFFFFFF shadow \"  Y: 64\"",
                "text 80 8 FFFFFFFF shadow \"  Z: 10\"",
                "text 8 18 FFFFFFFF" + BIOME,
                "text 8 28 FFFFFFFF shadow \"World: The Nether\"");
    }

    @Test
    void worldNamesForVanillaAndModdedDimensions() throws Exception {
        String[] frames = play("join 0 0 0 plains minecraft:overworld\nframe\n"
                + "join 0 0 0 plains minecraft:the_end\nframe\njoin 0 0 0 plains mymod:sky_realm\nframe\n");

        assertPrinted(frames[1], "text 8 28 FFFFFFFF shadow \"World: Overworld\"");
        assertPrinted(frames[2], "text 8 28 FFFFFFFF shadow \"World: The End\"");
        assertPrinted(frames[3], "text 8 28 FFFFFFFF shadow \"World: Sky Realm\"");
    }

    @Test
    void configDefaultsAreWrittenThenASavedFileIsReadBack() throws Exception {
        play("");
        assertTrue(config().contains("\"showCoordinates\": true"), config());

        // biomeColor -65536 is 0xFFFF0000 as a signed int, so the biome text turns red.
        Files.writeString(gameDir.resolve("config/ezcoordinates.json"),
                config().replace("\"showCoordinates\": true", "\"showCoordinates\": false")
                        .replace("\"hudX\": 8", "\"hudX\": 40")
                        .replace("\"biomeColor\": -1", "\"biomeColor\": -65536"));
        String frame = play(JOIN + "frame\n")[1];

        // With coordinates hidden, Biome takes their row and World follows with no gap.
        assertFalse(frame.contains("X: "), frame);
        assertPrinted(frame, "text 40 8 FFFF0000" + BIOME, "text 40 18 FFFFFFFF shadow \"World: The Nether\"");
    }

    @Test
    void settingsToggleSavesAndHidesTheRowThenDoneReturns() throws Exception {
        // Show Biome is the third toggle; Done is at the bottom.
        String frame = play(JOIN + "modmenu\nclick 300 138\nframe\n")[1];

        assertTrue(config().contains("\"showBiome\": false"), config());
        assertPrinted(frame, "Ez Coordinates Settings", "\"Show Biome: OFF\"",
                "text 8 18 FFFFFFFF shadow \"World: The Nether\"");
        // This second game shares the directory, so Show Biome stays off; Done at (300, 270)
        // leaves no screen open because modmenu opened the settings with no screen as parent.
        frame = play(JOIN + "modmenu\nclick 300 270\nframe\n")[1];
        assertTrue(frame.startsWith("none\n") && !frame.contains("Biome"), frame);
    }

    @Test
    void moveHudDragMovesByTheDistanceAndSaves() throws Exception {
        String moveHud = JOIN + "modmenu\nclick 300 218\n";
        String frame = play(moveHud + "drag 100 100 130 90\nframe\n")[1];

        assertTrue(config().contains("\"hudX\": 38") && config().contains("\"hudY\": -2"), config());
        assertPrinted(frame, "Move HUD", "text 38 -2 FFFFFFFF shadow \"X: -1\"");
        // Move HUD's Done spans x 260 to 380 and y 332 to 352 at this size, so (320, 340) hits it
        // and goes back to the settings screen.
        assertPrinted(play(moveHud + "click 320 340\nframe\n")[1], "Ez Coordinates Settings");
    }

    @Test
    void colorsTypedValueAndPresetSetTheColor() throws Exception {
        // World's Red preset is on the second row.
        String frame = play(JOIN + COLORS_BIOME_BOX + "type #00FF00\nclick 310 100\nframe\n")[1];

        // -16711936 is 0xFF00FF00: the six digits 00FF00 were stored with a full alpha byte.
        assertTrue(config().contains("\"biomeColor\": -16711936"), config());
        assertPrinted(frame, "Ez Coordinates Colors", "text 8 18 FF00FF00" + BIOME,
                "text 8 28 FFFF0000 shadow \"World: The Nether\"", "text 212 98 FFE0E0E0 shadow \"FFFF0000\"");
    }

    @Test
    void colorTextNeedsSixOrEightHexDigits() throws Exception {
        String[] frames = play(JOIN + COLORS_BIOME_BOX + "type 12\nframe\n"
                + CLEAR + "type GG0000\nframe\n" + CLEAR + "type 0x00FF00\nframe\n");

        // With the box emptied before each try, 12 and GG0000 leave the biome color white while
        // 0x00FF00 turns it green.
        assertPrinted(frames[1], "text 8 18 FFFFFFFF" + BIOME);
        assertPrinted(frames[2], "text 8 18 FFFFFFFF" + BIOME);
        assertPrinted(frames[3], "text 8 18 FF00FF00" + BIOME);
    }
}
