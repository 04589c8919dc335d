// Stand-in for Minecraft 1.21.5's VertexConsumerProvider (intermediary class_4597).
package net.minecraft;

public interface class_4597 { }
