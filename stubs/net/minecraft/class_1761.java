// Stand-in for Minecraft 1.21.5's ItemGroup (intermediary class_1761), a creative tab.
package net.minecraft;

public class class_1761 { }
