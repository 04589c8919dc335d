// Stand-in for Minecraft 1.21.5's PlayerEntity (intermediary class_1657): spectator and creative flags.
package net.minecraft;

public class class_1657 extends class_1309 {
    public boolean spectator, creative;

    public class_1657(class_1299<? extends class_1657> type, class_1937 world) { super(type, world); }

    @Override public boolean method_7325() { return spectator; }
    public boolean method_7337() { return creative; }
}
