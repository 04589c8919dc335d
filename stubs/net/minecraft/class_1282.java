// Stand-in for Minecraft 1.21.5's DamageSource (intermediary class_1282): the direct source and the attacker credited.
package net.minecraft;

public record class_1282(class_1297 source, class_1297 attacker) { }
