// Stand-in for Forge's ExistingFileHelper: whether a resource exists in the mod's resources.
package net.minecraftforge.common.data;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collection;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final List<Path> roots;

    /** Each root holds assets/ and data/ folders, as a resource pack does. */
    public ExistingFileHelper(Collection<Path> roots) {
        this.roots = List.copyOf(roots);
    }

    /**
     * Whether root/packFolder/namespace/prefix/path+suffix exists in any root; the game's own
     * minecraft namespace always counts as present.
     */
    public boolean exists(ResourceLocation location, String packFolder, String prefix, String suffix) {
        // Forge looks minecraft locations up in the game's resources; here all pass.
        if (location.m_135827_().equals("minecraft")) {
            return true;
        }
        String relative = packFolder + "/" + location.m_135827_() + "/" + prefix + "/" + location.m_135815_() + suffix;
        return roots.stream().anyMatch(root -> Files.exists(root.resolve(relative)));
    }
}
