// Stand-in for Minecraft's level: one biome everywhere and a dimension.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private final Holder<Biome> biome;
    private final ResourceKey<Level> dimension;

    public Level(Holder<Biome> biome, ResourceKey<Level> dimension) {
        this.biome = biome;
        this.dimension = dimension;
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        // Ignores pos; Minecraft looks up the biome at that position.
        return biome;
    }

    public ResourceKey<Level> dimension() {
        return dimension;
    }
}
