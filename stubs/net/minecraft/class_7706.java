// Stand-in for Minecraft 1.21.5's ItemGroups (intermediary class_7706): the Combat tab's key.
package net.minecraft;

public class class_7706 {
    public static final class_5321<class_1761> field_40202 =
            new class_5321<>(class_2960.method_60655("minecraft", "item_group"), class_2960.method_60655("minecraft", "combat"));
}
