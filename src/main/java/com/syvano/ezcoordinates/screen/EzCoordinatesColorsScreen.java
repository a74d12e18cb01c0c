/*
 * Edits the five HUD colours. Each row has a hex text box, seven preset buttons and a swatch drawn
 * every frame. Edits go through getter and setter lambdas straight into the shared config and are
 * saved at once. Rendering reads the config each frame, so the swatches follow every change. The
 * row layout (startX, startY, 40-pixel spacing) is repeated in init and extractRenderState and
 * must stay the same in both.
 */
package com.syvano.ezcoordinates.screen;

import com.syvano.ezcoordinates.EzCoordinatesClient;
import com.syvano.ezcoordinates.config.EzCoordinatesConfig;

import java.util.function.IntConsumer;
import java.util.function.IntSupplier;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EzCoordinatesColorsScreen extends Screen {

    private final Screen parent;
    /**
     * The same object as the shared CONFIG, so the setters change what the HUD draws without any
     * copying.
     */
    private final EzCoordinatesConfig config = EzCoordinatesClient.CONFIG;

    public EzCoordinatesColorsScreen(Screen parent) {
        super(Component.literal("Ez Coordinates Colors"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Rows start 170 pixels left of centre: label at x, swatch at x+44, text box at x+58,
        // presets at x+150.
        int startX = width / 2 - 170;
        int startY = 52;

        addColorRow(startX, startY, "Biome", () -> config.biomeColor, value -> config.biomeColor = value);
        addColorRow(startX, startY + 40, "World", () -> config.worldColor, value -> config.worldColor = value);

        addColorRow(startX, startY + 80, "X", () -> config.xColor, value -> config.xColor = value);
        addColorRow(startX, startY + 120, "Y", () -> config.yColor, value -> config.yColor = value);
        addColorRow(startX, startY + 160, "Z", () -> config.zColor, value -> config.zColor = value);

        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(width / 2 - 60, height - 28, 120, 20)
                .build());
    }

    private void addColorRow(int x, int y, String label, IntSupplier getter, IntConsumer setter) {
        EditBox input = new EditBox(font, x + 58, y, 82, 20, Component.literal(label + " color"));
        input.setValue(toHex(getter.getAsInt()));
        // Eight characters fit a full ARGB value, or a # or 0x prefix followed by six RGB digits.
        input.setMaxLength(8);
        // Runs on every text change. Only text that parses to a full colour is stored and saved,
        // so a half-typed value leaves the previous colour in place.
        input.setResponder(text -> {
            Integer parsed = parseColor(text);

            if (parsed != null) {
                setter.accept(parsed);
                EzCoordinatesClient.saveConfig();
            }
        });
        addRenderableWidget(input);

        int buttonX = x + 150;

        // Offsets follow the button widths from addPreset plus a 2-pixel gap. In the first row,
        // Red (36) puts Blue at +38, Blue (42) puts Green at +82, and Green (48) puts Purple at
        // +132. In the second row, Yellow (56) puts Orange at +58, and Orange (58) puts White at
        // +118.
        addPreset(buttonX, y, "Red", 0xFFFF0000, setter, input);
        addPreset(buttonX + 38, y, "Blue", 0xFF0000FF, setter, input);
        addPreset(buttonX + 82, y, "Green", 0xFF00FF00, setter, input);
        addPreset(buttonX + 132, y, "Purple", 0xFFFF00FF, setter, input);

        addPreset(buttonX, y + 20, "Yellow", 0xFFFFFF00, setter, input);
        addPreset(buttonX + 58, y + 20, "Orange", 0xFFFFA500, setter, input);
        addPreset(buttonX + 118, y + 20, "White", 0xFFFFFFFF, setter, input);
    }

    private void addPreset(int x, int y, String name, int color, IntConsumer setter, EditBox input) {
        // Width is chosen by preset name; the default of 52 covers "White".
        int width = switch (name) {
            case "Red" -> 36;
            case "Blue" -> 42;
            case "Green" -> 48;
            case "Purple" -> 58;
            case "Yellow" -> 56;
            case "Orange" -> 58;
            default -> 52;
        };

        // Stores the colour, shows its hex in the row's text box and saves.
        addRenderableWidget(Button.builder(Component.literal(name), button -> {
            setter.accept(color);
            input.setValue(toHex(color));
            EzCoordinatesClient.saveConfig();
        }).bounds(x, y, width, 18).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        graphics.text(font, "Ez Coordinates Colors", width / 2 - 62, 22, 0xFFFFFFFF, true);
        graphics.text(font, "Use ARGB hex colors, example: FFFFFFFF", width / 2 - 112, 36, 0xFFAAAAAA, true);

        int startX = width / 2 - 170;
        int startY = 52;

        drawRowPreview(graphics, startX, startY, "Biome", config.biomeColor);
        drawRowPreview(graphics, startX, startY + 40, "World", config.worldColor);

        drawRowPreview(graphics, startX, startY + 80, "X", config.xColor);
        drawRowPreview(graphics, startX, startY + 120, "Y", config.yColor);
        drawRowPreview(graphics, startX, startY + 160, "Z", config.zColor);
    }

    private void drawRowPreview(GuiGraphicsExtractor graphics, int x, int y, String label, int color) {
        graphics.text(font, label + ":", x, y + 6, 0xFFFFFFFF, true);

        int previewX = x + 44;
        int previewY = y + 5;

        // The swatch uses the configured ARGB value as it is, so a low alpha shows faintly. The
        // black outline keeps the square visible.
        graphics.fill(previewX, previewY, previewX + 10, previewY + 10, color);
        graphics.outline(previewX, previewY, 10, 10, 0xFF000000);
    }

    /**
     * Formats as eight upper-case digits with zero padding: 0xFF00FF00 gives "FF00FF00", and a
     * negative int prints as its unsigned bit pattern.
     */
    private static String toHex(int color) {
        return String.format("%08X", color);
    }

    /**
     * Strips a # or 0x prefix and gives six-digit RGB an opaque FF alpha. Any length other than 8
     * returns null. The text is parsed as a long because values from 80000000 upward overflow an
     * int parse, and the cast keeps the low 32 bits: "FFFF0000" is 4294901760, which becomes
     * -65536, the same bits as 0xFFFF0000.
     */
    private static Integer parseColor(String text) {
        if (text == null) {
            return null;
        }

        String cleaned = text.trim();

        if (cleaned.startsWith("#")) {
            cleaned = cleaned.substring(1);
        }

        if (cleaned.startsWith("0x") || cleaned.startsWith("0X")) {
            cleaned = cleaned.substring(2);
        }

        if (cleaned.length() == 6) {
            cleaned = "FF" + cleaned;
        }

        if (cleaned.length() != 8) {
            return null;
        }

        try {
            return (int) Long.parseLong(cleaned, 16);
        } catch (NumberFormatException ignored) {
            return null;
        }
    }

    @Override
    public void onClose() {
        EzCoordinatesClient.saveConfig();

        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }
}
