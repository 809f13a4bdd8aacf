// Stand-in for Minecraft's PackOutput: the root a data run writes under, and paths within it.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    public Path getOutputFolder(Target target) {
        return root.resolve(target.directory);
    }

    public PathProvider createPathProvider(Target target, String kind) {
        return new PathProvider(this, target, kind);
    }

    public enum Target {
        DATA_PACK("data"),
        RESOURCE_PACK("assets");

        private final String directory;

        Target(String directory) {
            this.directory = directory;
        }
    }

    /** Paths of one kind of file: root/target/namespace/kind/path.json. */
    public static class PathProvider {
        private final Path root;
        private final String kind;

        PathProvider(PackOutput output, Target target, String kind) {
            this.root = output.getOutputFolder(target);
            this.kind = kind;
        }

        public Path json(ResourceLocation id) {
            return root.resolve(id.m_135827_()).resolve(kind).resolve(id.m_135815_() + ".json");
        }
    }
}
