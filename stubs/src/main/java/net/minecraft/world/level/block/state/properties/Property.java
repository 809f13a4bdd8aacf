// Stand-in for Minecraft's Property: a named block state property with its allowed values.
package net.minecraft.world.level.block.state.properties;

import java.util.List;

/**
 * Properties compare by identity in this stub, whereas Minecraft's are equal when name and value
 * type match and, in the subclasses, the allowed values too.
 */
public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> type;
    private final List<T> values;

    protected Property(String name, Class<T> type, List<T> values) {
        this.name = name;
        this.type = type;
        this.values = List.copyOf(values);
    }

    public String getName() {
        return name;
    }

    public Class<T> getValueClass() {
        return type;
    }

    public List<T> getPossibleValues() {
        return values;
    }

    public String getName(T value) {
        return value.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{name=" + name + ", values=" + values + "}";
    }
}
