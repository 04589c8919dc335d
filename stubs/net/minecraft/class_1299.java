// Stand-in for Minecraft 1.21.5's EntityType (intermediary class_1299): a factory and dimensions, with zombie and player types for the host.
package net.minecraft;

public record class_1299<T extends class_1297>(class_1299.class_4049<T> factory, class_4048 dimensions) {
    public static final class_1299<class_1642> ZOMBIE = new class_1299<>(class_1642::new, class_4048.method_18385(0.6f, 1.95f));
    public static final class_1299<class_1657> PLAYER = new class_1299<>(class_1657::new, class_4048.method_18385(0.6f, 1.8f));

    public T create(class_1937 world) { return factory.create(this, world); }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> { T create(class_1299<T> type, class_1937 world); }
}
