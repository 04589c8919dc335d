// Stand-in for Minecraft 1.21.5's Entity (intermediary class_1297): identity, position, velocity, removal and the NBT hooks.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private static int nextId;
    private final int id = ++nextId;
    private final UUID uuid = UUID.randomUUID();
    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0), velocity = pos;
    private boolean removed;
    public boolean field_5960;
    public float yaw, pitch;

    public class_1297(class_1299<?> type, class_1937 world) { this.type = type; this.world = world; }

    protected void method_5693(class_2945.class_9222 builder) { }
    protected void method_5749(class_2487 nbt) { }
    protected void method_5652(class_2487 nbt) { }
    /**
     * Saving and loading here go only through the custom-data hooks, while the real Entity also
     * writes and reads position, motion, rotation and UUID.
     */
    public class_2487 writeNbt(class_2487 nbt) { method_5652(nbt); return nbt; }
    public void readNbt(class_2487 nbt) { method_5749(nbt); }

    public void method_5773() { }
    public double method_23317() { return pos.field_1352; }
    public double method_23318() { return pos.field_1351; }
    public double method_23321() { return pos.field_1350; }
    public class_243 method_19538() { return pos; }
    public void method_5814(double x, double y, double z) { pos = new class_243(x, y, z); }
    public class_243 method_18798() { return velocity; }
    public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
    public void method_18799(class_243 velocity) { this.velocity = velocity; }
    public class_1937 method_37908() { return world; }
    public void method_31472() { removed = true; }
    public boolean method_31481() { return removed; }
    public boolean method_5805() { return !removed; }
    public boolean method_7325() { return false; }
    /**
     * Every entity is hittable here; the real Entity returns false unless a subclass overrides it.
     */
    public boolean method_5732() { return true; }
    public UUID method_5667() { return uuid; }
    public int method_5628() { return id; }
    public double method_5858(class_1297 other) {
        class_243 d = pos.method_1020(other.pos);
        return d.field_1352 * d.field_1352 + d.field_1351 * d.field_1351 + d.field_1350 * d.field_1350;
    }
    public float method_17682() { return type.dimensions().height(); }
    public float method_36454() { return yaw; }
    public float method_36455() { return pitch; }
    public class_8109 method_48923() { return new class_8109(); }
    public boolean method_64397(class_3218 world, class_1282 source, float amount) { return false; }
}
