// Stand-in for Fabric API's HUD registry: the elements the game draws each frame, in order.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.Identifier;

public final class HudElementRegistry {
    /** The stand-in game has no vanilla layers, so an element attached before one is appended. */
    public static final List<HudElement> ELEMENTS = new ArrayList<>();

    /**
     * Ignores both ids here; Fabric API places the element by them.
     */
    public static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        ELEMENTS.add(element);
    }
}
