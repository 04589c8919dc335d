// Stand-in for Minecraft 1.21.5's SoundEvents (intermediary class_3417): the sounds the mod plays.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_15045 = of("block.beacon.ambient");
    public static final class_3414 field_20605 = of("entity.bee.loop");
    public static final class_3414 field_14917 = of("entity.firework_rocket.blast");
    public static final class_3414 field_14785 = of("block.anvil.place");

    private static class_3414 of(String path) { return class_3414.method_47908(class_2960.method_60655("minecraft", path)); }
}
