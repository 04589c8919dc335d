// Stand-in for Minecraft 1.21.5's BlockHitResult (intermediary class_3965): a hit on the ground.
package net.minecraft;

public class class_3965 extends class_239 { }
