// Stand-in for Forge's ForgeConfigSpec: a tree of boolean and ranged double values over a night-config CommentedConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.Config;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public class ForgeConfigSpec {

    /** Section comments by section path, in the order the sections were pushed. */
    private final Map<List<String>, String> sectionComments;
    /** Every value, in the order it was defined. */
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(Map<List<String>, String> sectionComments, List<ConfigValue<?>> values) {
        this.sectionComments = sectionComments;
        this.values = values;
    }

    public boolean isLoaded() {
        return config != null;
    }

    /**
     * Corrects the given config against this spec and makes the values read from it.
     *
     * @return whether anything in the config was changed (value, section or comment)
     */
    public boolean acceptConfig(CommentedConfig config) {
        boolean changed = correct(config);
        this.config = config;
        return changed;
    }

    /** Forgets the loaded config; the values throw again until the next acceptConfig. */
    public void resetConfig() {
        this.config = null;
    }

    /**
     * Sets every missing, mistyped or out-of-range value to its default, replaces any section
     * that is not a table, and writes each section and value comment.
     *
     * @return whether anything was changed
     */
    public boolean correct(CommentedConfig config) {
        // Keys the spec does not define stay in the config in this stub, where Forge's correct
        // removes them.
        boolean changed = false;
        for (Map.Entry<List<String>, String> section : sectionComments.entrySet()) {
            changed |= correctSection(config, section.getKey());
            changed |= correctComment(config, section.getKey(), section.getValue());
        }
        for (ConfigValue<?> value : values) {
            List<String> path = value.path;
            for (int i = 1; i < path.size(); i++) {
                changed |= correctSection(config, path.subList(0, i));
            }
            Object raw = config.get(path);
            if (!value.isValid(raw)) {
                config.set(path, value.defaultValue);
                changed = true;
            }
            changed |= correctComment(config, path, value.fullComment());
        }
        return changed;
    }

    private static boolean correctSection(CommentedConfig config, List<String> path) {
        if (config.get(path) instanceof Config) {
            return false;
        }
        config.set(path, config.createSubConfig());
        return true;
    }

    private static boolean correctComment(CommentedConfig config, List<String> path, String comment) {
        if (Objects.equals(config.getComment(path), comment)) {
            return false;
        }
        if (comment == null) {
            config.removeComment(path);
        } else {
            config.setComment(path, comment);
        }
        return true;
    }

    public static class Builder {
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final List<String> currentPath = new ArrayList<>();
        private String pendingComment;

        /** Sets the comment of the next push or define. */
        public Builder comment(String... lines) {
            pendingComment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            currentPath.add(name);
            List<String> path = List.copyOf(currentPath);
            // A section pushed again keeps its first comment unless a new one is given.
            if (pendingComment != null || !sectionComments.containsKey(path)) {
                sectionComments.put(path, pendingComment);
            }
            pendingComment = null;
            return this;
        }

        public Builder pop() {
            if (currentPath.isEmpty()) {
                throw new IllegalStateException("Cannot pop: no section was pushed.");
            }
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(pathOf(name), defaultValue, takeComment()));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            if (!(min <= max)) {
                throw new IllegalArgumentException("Range min must be at most max: " + min + " ~ " + max);
            }
            if (!(defaultValue >= min && defaultValue <= max)) {
                throw new IllegalArgumentException("Default " + defaultValue + " is out of range " + min + " ~ " + max);
            }
            return add(new DoubleValue(pathOf(name), defaultValue, min, max, takeComment()));
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T result = consumer.apply(this);
            return Pair.of(result, build());
        }

        public ForgeConfigSpec build() {
            if (!currentPath.isEmpty()) {
                throw new IllegalStateException("Unclosed section " + String.join(".", currentPath));
            }
            ForgeConfigSpec spec = new ForgeConfigSpec(new LinkedHashMap<>(sectionComments), List.copyOf(values));
            for (ConfigValue<?> value : values) {
                value.spec = spec;
            }
            return spec;
        }

        private List<String> pathOf(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return List.copyOf(path);
        }

        private String takeComment() {
            String comment = pendingComment;
            pendingComment = null;
            return comment;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            for (ConfigValue<?> other : values) {
                if (other.path.equals(value.getPath())) {
                    throw new IllegalArgumentException("Config value defined twice: "
                            + String.join(".", value.getPath()));
                }
            }
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private ForgeConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
        }

        public List<String> getPath() {
            return path;
        }


        @Override
        public T get() {
            if (spec == null || spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded.");
            }
            // Each call reads the config anew in this stub, where Forge's values cache what they
            // read until the config reloads.
            return convert(spec.config.get(path));
        }

        /** Whether a raw value read from the file is acceptable as it stands. */
        boolean isValid(Object raw) {
            return raw != null;
        }

        @SuppressWarnings("unchecked")
        T convert(Object raw) {
            return (T) raw;
        }

        /** The comment written to the file. */
        String fullComment() {
            return comment;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue, String comment) {
            super(path, defaultValue, comment);
        }

        @Override
        boolean isValid(Object raw) {
            return raw instanceof Boolean;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        private final double min;
        private final double max;

        DoubleValue(List<String> path, double defaultValue, double min, double max, String comment) {
            super(path, defaultValue, comment);
            this.min = min;
            this.max = max;
        }

        @Override
        boolean isValid(Object raw) {
            if (!(raw instanceof Number)) {
                return false;
            }
            double d = ((Number) raw).doubleValue();
            return d >= min && d <= max;
        }

        @Override
        Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }

        @Override
        String fullComment() {
            String range = "Range: " + min + " ~ " + max;
            String comment = super.fullComment();
            return comment == null ? range : comment + "\n" + range;
        }
    }
}
