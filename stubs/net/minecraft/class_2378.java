// Stand-in for Minecraft 1.21.5's Registry (intermediary class_2378): entries held by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public T get(class_2960 id) { return entries.get(id); }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return method_10230(registry, key.value(), entry);
    }

    public static <V, T extends V> T method_10230(class_2378<? super T> registry, class_2960 id, T entry) {
        // Reused ids overwrite here; the real registry throws instead.
        registry.entries.put(id, entry);
        return entry;
    }
}
