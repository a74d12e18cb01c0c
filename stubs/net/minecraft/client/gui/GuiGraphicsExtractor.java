// Stand-in for Minecraft's GuiGraphicsExtractor: prints each draw call on its own line.
package net.minecraft.client.gui;

/**
 * Nothing is drawn and text ignores its font argument, unlike Minecraft's class.
 */
public class GuiGraphicsExtractor {
    public void text(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("text %d %d %08X %s \"%s\"%n", x, y, color, shadow ? "shadow" : "flat", text);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("fill %d %d %d %d %08X%n", x1, y1, x2, y2, color);
    }

    public void outline(int x, int y, int width, int height, int color) {
        System.out.printf("outline %d %d %d %d %08X%n", x, y, width, height, color);
    }
}
