// Stand-in for Minecraft 1.21.5's NbtCompound (intermediary class_2487): named values, getters returning Optional.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean method_10545(String key) { return values.containsKey(key); }
    public Optional<String> method_10558(String key) { return values.get(key) instanceof String s ? Optional.of(s) : Optional.empty(); }
    public Optional<Integer> method_10550(String key) { return values.get(key) instanceof Integer i ? Optional.of(i) : Optional.empty(); }
    public void method_10582(String key, String value) { values.put(key, value); }
    public void method_10569(String key, int value) { values.put(key, value); }
    /**
     * Prints the map as {key=value}, not Minecraft's SNBT text.
     */
    @Override public String toString() { return values.toString(); }
}
