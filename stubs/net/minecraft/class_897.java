// Stand-in for Minecraft 1.21.5's EntityRenderer (intermediary class_897); there is no renderer here, so it draws nothing.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
    protected class_897(class_5617.class_5618 context) { }

    public abstract S method_55269();
    public void method_3936(S state, class_4587 matrices, class_4597 vertexConsumers, int light) { }
}
