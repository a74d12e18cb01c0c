// Replacement for EzLib's config: config/<modId>.json in the game directory, read and written with Gson.
package com.syvano.ezlib.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

public final class EzConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Path file(String modId) {
        return EzClient.mc().gameDirectory.toPath().resolve("config").resolve(modId + ".json");
    }

    /** Reads the saved config; with no file, writes the defaults and returns them. */
    public static <T> T load(String modId, Class<T> type, T defaults) {
        Path file = file(modId);
        try {
            if (Files.exists(file)) {
                return GSON.fromJson(Files.readString(file), type);
            }
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
        save(modId, defaults);
        return defaults;
    }

    public static void save(String modId, Object config) {
        Path file = file(modId);
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, GSON.toJson(config));
        } catch (IOException error) {
            throw new UncheckedIOException(error);
        }
    }
}
