// Stand-in for Minecraft's font: 6 px a character.
package net.minecraft.client.gui;

public class Font {
    /**
     * Fixed 6 px here; Minecraft's font adds up each glyph's own width.
     */
    public int width(String text) {
        return 6 * text.length();
    }
}
