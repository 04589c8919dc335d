// Stand-in for Minecraft 1.21.5's FlyingItemEntity (intermediary class_3856), the bound of the flying-item renderer.
package net.minecraft;

public interface class_3856 { }
