/*
 * Holds the settings the HUD reads and the screens edit. The defaults place the HUD 8 pixels from
 * the top-left with every section and shadows on. Colours are ARGB ints, so 0xFFFFFFFF is opaque
 * white.
 */
package com.syvano.ezcoordinates.config;

public class EzCoordinatesConfig {

    public boolean showHud = true;

    public boolean showCoordinates = true;
    public boolean showBiome = true;
    public boolean showWorld = true;

    public boolean showShadows = true;

    public int hudX = 8;
    public int hudY = 8;

    public int xColor = 0xFFFFFFFF;
    public int yColor = 0xFFFFFFFF;
    public int zColor = 0xFFFFFFFF;

    public int biomeColor = 0xFFFFFFFF;
    public int worldColor = 0xFFFFFFFF;
}
