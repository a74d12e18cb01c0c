/*
 * Lets the player drag the HUD with the left mouse button by writing new positions straight into
 * the shared config's hudX and hudY. A press records the mouse and HUD positions, each drag sets
 * the HUD to its start plus the mouse's offset, and the release writes the config to disk.
 * Closing, by Done or otherwise, saves once more and reopens the screen that opened this one.
 */
package com.syvano.ezcoordinates.screen;

import com.syvano.ezcoordinates.EzCoordinatesClient;
import com.syvano.ezcoordinates.config.EzCoordinatesConfig;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

/**
 * Moves the HUD with the mouse. The HUD itself is drawn beneath this screen by the game, so it
 * follows each drag at once.
 */
public class MoveHudScreen extends Screen {

    private final Screen parent;
    /**
     * This is read once when the screen is built, so it is the same instance the HUD reads. The
     * config must be loaded first.
     */
    private final EzCoordinatesConfig config = EzCoordinatesClient.CONFIG;

    private boolean dragging;
    // The press position and the HUD position at the press. A drag moves the HUD by the mouse's
    // distance from the press, so the HUD does not jump to the mouse.
    private double pressX;
    private double pressY;
    private int startHudX;
    private int startHudY;

    public MoveHudScreen(Screen parent) {
        super(Component.literal("Move HUD"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Centred and 28 px above the bottom: on a 640 x 360 screen it spans x 260 to 380 and y
        // 332 to 352.
        addRenderableWidget(Button.builder(Component.literal("Done"), button -> onClose())
                .bounds(width / 2 - 60, height - 28, 120, 20)
                .build());
    }

    @Override
    public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
        // Widgets take the click first, so pressing Done does not start a drag.
        if (super.mouseClicked(event, doubleClick)) {
            return true;
        }

        // Only the left button drags.
        if (event.button() != 0) {
            return false;
        }

        dragging = true;
        pressX = event.x();
        pressY = event.y();
        startHudX = config.hudX;
        startHudY = config.hudY;
        return true;
    }

    @Override
    public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
        if (dragging) {
            // Example: a press at (100, 100) with the HUD at (8, 8), then a drag to (130, 90),
            // gives (8 + 30, 8 - 10) = (38, -2); nothing keeps the result on screen.
            config.hudX = startHudX + (int) Math.round(event.x() - pressX);
            config.hudY = startHudY + (int) Math.round(event.y() - pressY);
        }

        // False when no drag began, such as after a press on Done or with a button other than the
        // left.
        return dragging;
    }

    @Override
    public boolean mouseReleased(MouseButtonEvent event) {
        if (!dragging) {
            return false;
        }

        dragging = false;
        // Each finished drag is saved at once, not only when the screen closes.
        EzCoordinatesClient.saveConfig();
        return true;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractRenderState(graphics, mouseX, mouseY, delta);

        graphics.text(font, "Drag to move the HUD", width / 2 - 60, 22, 0xFFFFFFFF, true);
        // The outline marks the HUD's top-left corner.
        graphics.outline(config.hudX - 2, config.hudY - 2, 4, 4, 0xFFFFFF00);
    }

    @Override
    public void onClose() {
        EzCoordinatesClient.saveConfig();

        if (minecraft != null) {
            minecraft.setScreen(parent);
        }
    }
}
