// Stand-in for Forge's net.minecraftforge.common.ForgeConfigSpec (plain, not the game).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import org.apache.commons.lang3.tuple.Pair;

/** A list of typed values at dotted paths, read from a night-config config it corrects. */
public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig config;

    private ForgeConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
    }

    /** Binds the spec to a config: missing or invalid values take their defaults, then a file is saved. */
    public void setConfig(CommentedConfig config) {
        // Entries the spec does not name are kept here, while Forge's correction removes them.
        this.config = config;
        boolean changed = false;
        for (ConfigValue<?> value : values) {
            Object current = config.get(value.path);
            if (current == null || !value.valid.test(current)) {
                config.set(value.path, value.defaultValue);
                changed = true;
            }
            if (value.comment != null) config.setComment(value.path, value.comment);
        }
        if (config instanceof FileConfig file && changed) file.save();
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String name) {
            path.add(name);
            return this;
        }

        /**
         * Popping with nothing pushed throws IndexOutOfBoundsException here, where Forge throws
         * IllegalArgumentException.
         */
        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(), name, defaultValue, v -> v instanceof Boolean);
        }

        /**
         * An out-of-range number is reset to the default here, where Forge clamps it to the
         * nearest bound.
         */
        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue,
                    v -> v instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
        }

        private <T, V extends ConfigValue<T>> V add(V value, String name, T defaultValue, Predicate<Object> valid) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            value.path = full;
            value.defaultValue = defaultValue;
            value.valid = valid;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public <T> Pair<T, ForgeConfigSpec> configure(Function<Builder, T> consumer) {
            T holder = consumer.apply(this);
            ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
            values.forEach(v -> v.spec = spec);
            return Pair.of(holder, spec);
        }
    }

    public static class ConfigValue<T> {
        List<String> path;
        T defaultValue;
        Predicate<Object> valid;
        String comment;
        ForgeConfigSpec spec;

        @SuppressWarnings("unchecked")
        public T get() {
            // Reads the config on every call, where Forge caches the value until the config
            // reloads.
            return (T) ownerConfig().get(path);
        }

        CommentedConfig ownerConfig() {
            if (spec.config == null) throw new IllegalStateException("Cannot get config value before config is loaded");
            return spec.config;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
    }

    public static class DoubleValue extends ConfigValue<Double> {
        @Override
        public Double get() {
            return ((Number) ownerConfig().get(path)).doubleValue();
        }
    }
}
