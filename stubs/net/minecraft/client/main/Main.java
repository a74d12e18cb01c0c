// Stand-in for the game's start: plays Fabric Loader and Mod Menu, then reads commands from standard input.
package net.minecraft.client.main;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.terraformersmc.modmenu.api.ModMenuApi;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.CharacterEvent;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class Main {
    /** Args: [--gameDir DIR]; the game directory is the working directory by default. */
    public static void main(String[] args) throws Exception {
        Minecraft mc = new Minecraft(new File(args.length > 1 && args[0].equals("--gameDir") ? args[1] : "."));
        HudElementRegistry.ELEMENTS.clear();
        List<ModMenuApi> modMenus = new ArrayList<>();
        for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
            JsonObject entrypoints;
            try (var reader = new InputStreamReader(url.openStream())) {
                entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
            }
            for (var name : entrypoints.getAsJsonArray("client")) {
                ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
            }
            if (entrypoints.has("modmenu")) {
                for (var name : entrypoints.getAsJsonArray("modmenu")) {
                    modMenus.add((ModMenuApi) create(name.getAsString()));
                }
            }
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            try {
                run(mc, modMenus, line.trim());
            } catch (IllegalArgumentException | IndexOutOfBoundsException error) {
                System.out.println("? " + line);
            }
        }
    }

    private static Object create(String className) throws ReflectiveOperationException {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static void run(Minecraft mc, List<ModMenuApi> modMenus, String line) {
        String[] words = line.split("\\s+");
        var screen = mc.screen;
        if (screen == null && words[0].matches("click|drag|type|key")) {
            return; // in game, with no screen open, the mouse and keys reach no widget
        }
        switch (words[0]) {
            case "join" -> {
                ResourceKey<Level> dimension = new ResourceKey<>(id("minecraft:dimension"), id(words[5]));
                var biome = new ResourceKey<Biome>(id("minecraft:worldgen/biome"), id(words[4]));
                mc.level = new Level(() -> Optional.of(biome), dimension);
                mc.player = new LocalPlayer(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
            }
            case "frame" -> {
                System.out.println("screen: " + (screen == null ? "none" : screen.getTitle().getString()));
                var graphics = new GuiGraphicsExtractor();
                // HUD elements get a null DeltaTracker here, where Fabric API passes the game's
                // own.
                HudElementRegistry.ELEMENTS.forEach(element -> element.extractRenderState(graphics, null));
                if (screen != null) {
                    // The screen always sees the mouse at (0, 0) here, unlike the game, which
                    // passes the cursor position.
                    screen.extractRenderState(graphics, 0, 0, 0);
                }
            }
            case "modmenu" -> mc.setScreen(modMenus.get(0).getModConfigScreenFactory().create(screen));
            case "click" -> {
                var at = mouse(words[1], words[2]);
                screen.mouseClicked(at, false);
                screen.mouseReleased(at);
            }
            case "drag" -> {
                var from = mouse(words[1], words[2]);
                var to = mouse(words[3], words[4]);
                // A drag is one press, one mouseDragged at the end point and one release here; the
                // game sends a mouseDragged for each mouse move between.
                screen.mouseClicked(from, false);
                screen.mouseDragged(to, to.x() - from.x(), to.y() - from.y());
                screen.mouseReleased(to);
            }
            case "type" -> line.substring(4).trim().codePoints().forEach(c -> screen.charTyped(new CharacterEvent(c, 0)));
            case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(words[1]), 0, 0));
            default -> throw new IllegalArgumentException(line);
        }
    }

    private static MouseButtonEvent mouse(String x, String y) {
        return new MouseButtonEvent(Double.parseDouble(x), Double.parseDouble(y), new MouseButtonInfo(0, 0));
    }

    private static Identifier id(String text) {
        String[] parts = text.contains(":") ? text.split(":", 2) : new String[] {"minecraft", text};
        return Identifier.fromNamespaceAndPath(parts[0], parts[1]);
    }
}
