// The stand-in's datapack folder names for registries: the path for vanilla ones, namespace/path for others.
package standin;

import net.minecraft.resources.ResourceKey;

public final class RegistryDirs {
    private RegistryDirs() {
    }

    public static String of(ResourceKey<?> registry) {
        String namespace = registry.m_135782_().m_135827_();
        String path = registry.m_135782_().m_135815_();
        return namespace.equals("minecraft") ? path : namespace + "/" + path;
    }
}
