// Stand-in for Minecraft 1.21.5's ServerWorld (intermediary class_3218): particles sent to clients are recorded, one per count.
package net.minecraft;

import java.util.Collections;

public class class_3218 extends class_1937 {
    public class_3218(double groundY) { super(false, groundY); }

    /**
     * This returns count; Minecraft returns how many players the particles were sent to.
     */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.addAll(Collections.nCopies(count, particle));
        return count;
    }
}
