/*
 * Loads the saved settings when the client starts and registers a HUD layer that draws up to three
 * stacked text rows at a configured position each frame: block coordinates, biome name and
 * dimension name. The static CONFIG object is shared with the settings screens, which change its
 * fields in place and call saveConfig to persist them. renderHud reads CONFIG again on every
 * frame, so those changes show at once. Biome and dimension identifiers are cut down to their path
 * part, and prettyName turns that into title-cased words.
 */
package com.syvano.ezcoordinates;

import com.syvano.ezcoordinates.config.EzCoordinatesConfig;
import com.syvano.ezlib.api.EzClient;
import com.syvano.ezlib.api.EzConfig;
import com.syvano.ezlib.api.EzLogger;

import java.util.Locale;
import java.util.Optional;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.hud.VanillaHudElements;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class EzCoordinatesClient implements ClientModInitializer {

    public static final String MOD_ID = "ezcoordinates";
    /**
     * Null until onInitializeClient runs, which is why renderHud checks it. The screens copy this
     * reference into their own field when they are constructed, so replacing the object would
     * leave an open screen editing the old one.
     */
    public static EzCoordinatesConfig CONFIG;

    @Override
    public void onInitializeClient() {
        // Loaded before the HUD element is registered, so the first frame already has settings.
        // The loader gets the id, the type and a fresh default instance.
        CONFIG = EzConfig.load(MOD_ID, EzCoordinatesConfig.class, new EzCoordinatesConfig());

        EzLogger.info("Ez Coordinates loaded with EzLib!");

        // Attaching before VanillaHudElements.CHAT puts this layer just ahead of chat in the HUD
        // order, under the id ezcoordinates:coordinates_hud.
        HudElementRegistry.attachElementBefore(
                VanillaHudElements.CHAT,
                Identifier.fromNamespaceAndPath(MOD_ID, "coordinates_hud"),
                EzCoordinatesClient::renderHud
        );
    }

    public static void saveConfig() {
        EzConfig.save(MOD_ID, CONFIG);
    }

    /**
     * Returns early when settings are not loaded, the HUD is switched off, or there is no game,
     * player or world. Each enabled section takes the next 10-pixel row, so a disabled section
     * leaves no gap. For example, with coordinates off and hudY 8, the biome row draws at y 8 and
     * the world row at y 18.
     */
    private static void renderHud(GuiGraphicsExtractor graphics, DeltaTracker tickCounter) {
        if (CONFIG == null || !CONFIG.showHud || !EzClient.isInGame()) {
            return;
        }

        LocalPlayer player = EzClient.player();
        Level world = EzClient.world();

        if (player == null || world == null) {
            return;
        }

        int x = CONFIG.hudX;
        int y = CONFIG.hudY;
        int line = 0;

        if (CONFIG.showCoordinates) {
            int drawX = x;
            int drawY = y + (line * 10);

            // Flooring before the cast gives the block coordinate: -0.5 becomes -1, while a plain
            // int cast would give 0.
            String xText = "X: " + (int) Math.floor(player.getX());
            String yText = "  Y: " + (int) Math.floor(player.getY());
            String zText = "  Z: " + (int) Math.floor(player.getZ());

            graphics.text(EzClient.mc().font, xText, drawX, drawY, CONFIG.xColor, CONFIG.showShadows);
            // Each axis is drawn in its own colour, so drawX moves right by the rendered width of
            // the previous piece. The leading spaces in yText and zText make the gaps between
            // pieces.
            drawX += EzClient.mc().font.width(xText);

            graphics.text(EzClient.mc().font, yText, drawX, drawY, CONFIG.yColor, CONFIG.showShadows);
            drawX += EzClient.mc().font.width(yText);

            graphics.text(EzClient.mc().font, zText, drawX, drawY, CONFIG.zColor, CONFIG.showShadows);

            line++;
        }

        if (CONFIG.showBiome) {
            String biome = "Biome: " + getBiomeName(world, player);

            graphics.text(
                    EzClient.mc().font,
                    biome,
                    x,
                    y + (line * 10),
                    CONFIG.biomeColor,
                    CONFIG.showShadows
            );

            line++;
        }

        if (CONFIG.showWorld) {
            String worldName = "World: " + getWorldName(world);

            graphics.text(
                    EzClient.mc().font,
                    worldName,
                    x,
                    y + (line * 10),
                    CONFIG.worldColor,
                    CONFIG.showShadows
            );
        }
    }

    /**
     * Parses the biome key's string form at the player's block.
     * "ResourceKey[minecraft:worldgen/biome / minecraft:dark_forest]" is cut after the last " / ",
     * loses its "]", is cut after the ':' to "dark_forest", and becomes "Dark Forest". Any
     * Throwable is logged and gives "Unknown".
     */
    private static String getBiomeName(Level world, LocalPlayer player) {
        try {
            Holder<Biome> biomeHolder = world.getBiome(player.blockPosition());

            Optional<ResourceKey<Biome>> biomeKey = biomeHolder.unwrapKey();

            // A holder with no registry key has no name to show.
            if (biomeKey.isEmpty()) {
                return "Unknown";
            }

            String raw = biomeKey.get().toString();

            if (raw.contains(" / ")) {
                raw = raw.substring(raw.lastIndexOf(" / ") + 3);
            }

            raw = raw.replace("]", "").trim();

            String id = raw.contains(":")
                    ? raw.substring(raw.indexOf(':') + 1)
                    : raw;

            return prettyName(id);
        } catch (Throwable error) {
            EzLogger.warn("Could not get biome name: " + error.getMessage());
            return "Unknown";
        }
    }

    /**
     * Finds the dimension by reflection, trying dimension() first and then
     * dimensionTypeRegistration(). It then tries identifier() on the result, and if that method is
     * missing it parses the result's toString instead. The three vanilla dimensions are matched by
     * substring, so any id containing "overworld" shows as "Overworld". Failures return "Unknown"
     * without logging.
     */
    private static String getWorldName(Level world) {
        try {
            Object dimension;

            // Look up the dimension reflectively, falling back to dimensionTypeRegistration
            try {
                dimension = world.getClass().getMethod("dimension").invoke(world);
            } catch (Throwable ignored) {
                dimension = world.getClass().getMethod("dimensionTypeRegistration").invoke(world);
            }

            Object identifier;

            try {
                identifier = dimension.getClass().getMethod("identifier").invoke(dimension);
            } catch (Throwable ignored) {
                // Without an identifier() method, the dimension's string form is matched instead.
                String rawDimension = dimension.toString();

                if (rawDimension.contains("overworld")) {
                    return "Overworld";
                }

                if (rawDimension.contains("the_nether")) {
                    return "The Nether";
                }

                if (rawDimension.contains("the_end")) {
                    return "The End";
                }

                // "ResourceKey[minecraft:dimension / mymod:sky_realm]" gives "sky_realm".
                if (rawDimension.contains(" / ")) {
                    rawDimension = rawDimension.substring(rawDimension.lastIndexOf(" / ") + 3);
                }

                rawDimension = rawDimension.replace("]", "").trim();

                // When there is no ':', indexOf gives -1, so substring(0) keeps the whole string.
                return prettyName(rawDimension.substring(rawDimension.indexOf(':') + 1));
            }

            String raw = identifier.toString();

            if (raw.contains("overworld")) {
                return "Overworld";
            }

            if (raw.contains("the_nether")) {
                return "The Nether";
            }

            if (raw.contains("the_end")) {
                return "The End";
            }

            // Keeps only the path after the namespace, as in the biome parsing.
            String id = raw.contains(":")
                    ? raw.substring(raw.indexOf(':') + 1)
                    : raw;

            return prettyName(id);
        } catch (Throwable ignored) {
            return "Unknown";
        }
    }

    /**
     * Replaces underscores with spaces and splits on single spaces. Blank pieces, such as those
     * from doubled underscores, are skipped. Each word gets an upper-case first letter and a
     * lower-case rest, using Locale.ROOT so the result does not depend on the user's locale.
     * "deep_dark" gives "Deep Dark", and "" gives "".
     */
    private static String prettyName(String id) {
        String[] parts = id.replace('_', ' ').split(" ");
        StringBuilder out = new StringBuilder();

        for (String p : parts) {
            if (p.isBlank()) {
                continue;
            }

            if (!out.isEmpty()) {
                out.append(' ');
            }

            out.append(p.substring(0, 1).toUpperCase(Locale.ROOT));

            if (p.length() > 1) {
                out.append(p.substring(1).toLowerCase(Locale.ROOT));
            }
        }

        return out.toString();
    }
}
