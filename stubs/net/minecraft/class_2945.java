// Stand-in for Minecraft 1.21.5's DataTracker (intermediary class_2945) and its Builder (class_9222).
package net.minecraft;

public class class_2945 {
    public static class class_9222 { }
}
