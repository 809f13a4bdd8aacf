// Stand-in for Minecraft's HolderGetter: finds holders of one registry by key or tag.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderGetter<T> {
    Optional<Holder.Reference<T>> get(ResourceKey<T> key);

    HolderSet.Named<T> m_254956_(TagKey<T> tag);

    default Holder.Reference<T> m_255043_(ResourceKey<T> key) {
        return get(key).orElseThrow(() -> new IllegalStateException("Missing element " + key));
    }
}
