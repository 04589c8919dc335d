// Stand-in for Minecraft 1.21.5's ThrownItemEntity (intermediary class_3857): owner, throw, flight with gravity and the ground collision.
package net.minecraft;

public abstract class class_3857 extends class_1297 implements class_3856 {
    private class_1297 owner;

    public class_3857(class_1299<? extends class_3857> type, class_1937 world) { super(type, world); }

    /**
     * Drops the stack, which Minecraft stores as the item.
     */
    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.method_23318() + owner.method_17682() * 0.85 - 0.1, owner.method_23321());
    }

    protected abstract class_1792 method_16942();
    public class_1297 method_24921() { return owner; }

    /**
     * Ignores shooter and divergence; Minecraft adds random spread and shooter motion.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), y = Math.toRadians(yaw);
        method_18799(new class_243(-Math.sin(y) * Math.cos(p), -Math.sin(p + Math.toRadians(roll)), Math.cos(y) * Math.cos(p))
                .method_1029().method_1021(speed));
    }

    /**
     * Hits only a flat floor at groundY, never entities, unlike Minecraft.
     */
    @Override
    public void method_5773() {
        class_243 v = method_18798();
        class_243 next = method_19538().method_1031(v.field_1352, v.field_1351, v.field_1350);
        method_18799(v.method_1021(0.99).method_1031(0, -0.03, 0));
        if (next.field_1351 > method_37908().groundY) { method_5814(next.field_1352, next.field_1351, next.field_1350); return; }
        method_5814(next.field_1352, method_37908().groundY, next.field_1350);
        method_7488(new class_3965());
    }

    protected void method_7488(class_239 hitResult) {
        if (hitResult instanceof class_3966 entityHit) method_7454(entityHit);
        if (hitResult instanceof class_3965 blockHit) method_24920(blockHit);
    }

    protected void method_7454(class_3966 entityHitResult) { }
    protected void method_24920(class_3965 blockHitResult) { }
}
