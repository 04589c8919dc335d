// Stand-in for Minecraft 1.21.5's EntityHitResult (intermediary class_3966).
package net.minecraft;

public class class_3966 extends class_239 {
    public final class_1297 entity;

    public class_3966(class_1297 entity) { this.entity = entity; }
}
