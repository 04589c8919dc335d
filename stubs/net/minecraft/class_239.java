// Stand-in for Minecraft 1.21.5's HitResult (intermediary class_239).
package net.minecraft;

public abstract class class_239 { }
