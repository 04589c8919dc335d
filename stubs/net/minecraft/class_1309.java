// Stand-in for Minecraft 1.21.5's LivingEntity (intermediary class_1309): health, damage, knockback and the held stack.
package net.minecraft;

public class class_1309 extends class_1297 {
    private float health = 20.0f;
    private class_1282 recentDamageSource;
    private class_1799 handStack;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) { super(type, world); }

    public float getHealth() { return health; }
    public class_1282 getRecentDamageSource() { return recentDamageSource; }
    public void setStackInHand(class_1268 hand, class_1799 stack) { handStack = stack; }
    public class_1799 method_5998(class_1268 hand) { return handStack; }
    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    /**
     * Damage here only lowers health; the real LivingEntity also applies armor, invulnerability
     * ticks and immunities.
     */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        health = Math.max(0.0f, health - amount);
        recentDamageSource = source;
        return true;
    }

    public void method_6005(double strength, double x, double z) {
        class_243 push = new class_243(x, 0, z).method_1029().method_1021(strength);
        class_243 v = method_18798();
        method_18800(v.field_1352 / 2 - push.field_1352, v.field_1351, v.field_1350 / 2 - push.field_1350);
    }
}
