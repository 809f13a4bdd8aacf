// Stand-in for Minecraft's HolderSet: a direct list of holders, or the contents of a named tag.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> extends Iterable<Holder<T>> {
    List<Holder<T>> contents();

    Optional<TagKey<T>> unwrapKey();

    default int size() {
        return contents().size();
    }

    @Override
    default Iterator<Holder<T>> iterator() {
        return contents().iterator();
    }

    @SafeVarargs
    static <T> Direct<T> m_205809_(Holder<T>... holders) {
        return new Direct<>(List.of(holders));
    }

    record Direct<T>(List<Holder<T>> contents) implements HolderSet<T> {
        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.empty();
        }
    }

    final class Named<T> implements HolderSet<T> {
        private final TagKey<T> key;
        private final List<Holder<T>> contents = new ArrayList<>();

        public Named(TagKey<T> key) {
            this.key = key;
        }

        public TagKey<T> key() {
            return key;
        }

        public void bind(List<Holder<T>> holders) {
            contents.clear();
            contents.addAll(holders);
        }

        @Override
        public List<Holder<T>> contents() {
            return List.copyOf(contents);
        }

        @Override
        public Optional<TagKey<T>> unwrapKey() {
            return Optional.of(key);
        }
    }
}
