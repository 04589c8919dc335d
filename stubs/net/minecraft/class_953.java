// Stand-in for Minecraft 1.21.5's FlyingItemEntityRenderer (intermediary class_953), which draws an entity as its item.
package net.minecraft;

public class class_953<T extends class_1297 & class_3856> extends class_897<T, class_10017> {
    public class_953(class_5617.class_5618 context) { super(context); }

    /**
     * This gives a plain render state; Minecraft's holds the item to draw.
     */
    @Override public class_10017 method_55269() { return new class_10017(); }
}
