// Stand-in for Minecraft 1.21.5's MatrixStack (intermediary class_4587).
package net.minecraft;

public class class_4587 { }
