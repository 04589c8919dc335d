// Stand-in for Minecraft 1.21.5's ParticleTypes (intermediary class_2398): the particles the mod uses.
package net.minecraft;

public enum class_2398 implements class_2394 { field_29644, field_22246, field_11207, field_11251, field_17909, field_11236 }
