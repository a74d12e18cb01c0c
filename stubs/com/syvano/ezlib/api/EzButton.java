// Replacement for EzLib's toggle button: shows "TEXT: ON" or "TEXT: OFF"; a click flips it.
package com.syvano.ezlib.api;

import java.util.function.Consumer;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;

public class EzButton extends AbstractWidget {
    private String text = "";
    private boolean state;
    private Consumer<Boolean> onToggle = value -> { };
    private int color, outline;

    private EzButton() {
        super(0, 0, 0, 0, Component.literal(""));
    }

    public static EzButton create() {
        return new EzButton();
    }

    public EzButton x(int x) { this.x = x; return this; }
    public EzButton y(int y) { this.y = y; return this; }
    public EzButton width(int width) { this.width = width; return this; }
    public EzButton height(int height) { this.height = height; return this; }
    public EzButton text(String text) { this.text = text; return this; }
    public EzButton toggle(boolean state) { this.state = state; return this; }
    public EzButton onToggle(Consumer<Boolean> onToggle) { this.onToggle = onToggle; return this; }
    public EzButton color(int color) { this.color = color; return this; }
    public EzButton outline(int outline) { this.outline = outline; return this; }

    public EzButton build() {
        return this;
    }

    @Override
    public void onClick(MouseButtonEvent event, boolean doubleClick) {
        state = !state;
        onToggle.accept(state);
    }

    @Override
    protected void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        graphics.outline(x, y, width, height, outline);
        drawCenteredText(graphics, text + (state ? ": ON" : ": OFF"), color);
    }
}
