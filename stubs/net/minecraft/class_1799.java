// Stand-in for Minecraft 1.21.5's ItemStack (intermediary class_1799): an item and a count.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    /**
     * Empty stacks keep their item here; real ones give air.
     */
    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public void method_7934(int amount) { count = Math.max(0, count - amount); }
    public void method_57008(int amount, class_1309 entity) { if (!(entity instanceof class_1657 p && p.method_7337())) method_7934(amount); }
}
