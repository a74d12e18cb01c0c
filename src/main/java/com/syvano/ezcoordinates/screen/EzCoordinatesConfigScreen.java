/*
 * The main settings screen that Mod Menu opens. Five toggles write booleans into the shared config
 * and save after each click. Two buttons open MoveHudScreen and the colours screen with this
 * screen as their parent, so leaving them comes back here. Done returns to whichever screen opened
 * this one.
 */
package com.syvano.ezcoordinates.screen;

import com.syvano.ezcoordinates.EzCoordinatesClient;
import com.syvano.ezcoordinates.config.EzCoordinatesConfig;
import com.syvano.ezlib.api.EzButton;

import java.util.function.Consumer;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class EzCoordinatesConfigScreen extends Screen {

    private final Screen parent;
    private final EzCoordinatesConfig config = EzCoordinatesClient.CONFIG;

    public EzCoordinatesConfigScreen(Screen parent) {
        super(Component.literal("Ez Coordinates Settings"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        int centerX = width / 2;
        // A 150-pixel column centred on the screen (centerX-75), starting 100 pixels above the
        // middle. The toggles are 24 pixels apart, and the navigation buttons sit at +128, +152
        // and +180.
        int y = height / 2 - 100;

        addToggle(centerX - 75, y, "Show HUD", config.showHud, value -> config.showHud = value);

        addToggle(centerX - 75, y + 24, "Show Coordinates", config.showCoordinates, value -> config.showCoordinates = value);
        addToggle(centerX - 75, y + 48, "Show Biome", config.showBiome, value -> config.showBiome = value);
        addToggle(centerX - 75, y + 72, "Show World", config.showWorld, value -> config.showWorld = value);

        addToggle(centerX - 75, y + 96, "Show Shadows", config.showShadows, value -> config.showShadows = value);

        addRenderableWidget(Button.builder(Component.literal("Move HUD"), button -> {
                    if (minecraft != null) {
                        minecraft.setScreen(new MoveHudScreen(this));
                    }
                })
                .bounds(centerX - 75, y + 128, 150, 20)
                .build());

        addRenderableWidget(Button.builder(Component.literal("Colors"), button -> {
                    if (minecraft != null) {
                        minecraft.setScreen(new EzCoordinatesColorsScreen(this));
                    }
                })
                .bounds(centerX - 75, y + 152, 150, 20)
                .build());

        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(centerX - 75, y + 180, 150, 20)
                .build());
    }

    /**
     * The toggle starts from the value read at init time. Each click runs the setter and then
     * saves, so the saved settings follow every click without waiting for Done.
     */
    private void addToggle(int x, int y, String text, boolean current, Consumer<Boolean> setter) {
        addRenderableWidget(EzButton.create()
                .x(x)
                .y(y)
                .width(150)
                .height(20)
                .text(text)
                .toggle(current)
                .onToggle(value -> {
                    setter.accept(value);
                    EzCoordinatesClient.saveConfig();
                })
                .color(0xFFFFFFFF)
                .outline(0xFF000000)
                .build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        graphics.text(font, "Ez Coordinates", width / 2 - 45, 28, 0xFFFFFFFF, true);
        graphics.text(font, "Made with EzLib", width / 2 - 47, 42, 0xFF55AAFF, true);
    }

    @Override
    public void onClose() {
        // Also reached by pressing Escape, so the settings are saved however the screen is left.
        EzCoordinatesClient.saveConfig();

        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }
}
