// Stand-in for Minecraft's DataProvider: one kind of generated data, and the JSON writing they share.
package net.minecraft.data;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public interface DataProvider {
    Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    CompletableFuture<?> run(CachedOutput output);

    /**
     * Writes at once, keeping key insertion order; Minecraft sorts the keys and writes on a
     * background executor.
     */
    static CompletableFuture<?> saveStable(CachedOutput output, JsonElement json, Path path) {
        try {
            output.writeIfNeeded(path, (GSON.toJson(json) + "\n").getBytes(StandardCharsets.UTF_8));
            return CompletableFuture.completedFuture(null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
