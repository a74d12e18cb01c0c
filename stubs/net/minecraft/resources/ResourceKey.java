// Stand-in for Minecraft's registry key: a registry id and an element id.
package net.minecraft.resources;

/**
 * Compared by value; Minecraft interns keys.
 */
public record ResourceKey<T>(Identifier registry, Identifier identifier) {
    @Override
    public String toString() {
        return "ResourceKey[" + registry + " / " + identifier + "]";
    }
}
