/*
 * Uses the item twice as a player at (0, 64, 0) facing +x with a stack of 16. The first use must
 * succeed, play only the device sound, spawn one device owned by the player and moving along +x,
 * and cost one item. After the player turns creative, a second use spawns another device but
 * leaves the count at 15.
 */
package elleren.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import elleren.Wolfpack;
import elleren.entity.WolfpackEntity;

class WolfpackItemTest {
    @Test
    void usingTheItemLaunchesAnOwnedDeviceAlongTheLookAndUsesUpOneUnlessCreative() {
        new Wolfpack().onInitialize();
        class_3218 world = new class_3218(64);
        class_1657 player = class_1299.PLAYER.create(world);
        player.method_5814(0, 64, 0);
        player.yaw = -90; // looking along +x
        class_1799 stack = new class_1799(Wolfpack.WOLFPACK_ITEM, 16);
        player.setStackInHand(class_1268.field_5808, stack);

        assertEquals(class_1269.field_5812, Wolfpack.WOLFPACK_ITEM.method_7836(world, player, class_1268.field_5808));
        assertEquals(List.of(Wolfpack.WOLFPACK_DEVICE_SOUND), world.sounds);
        assertEquals(1, world.entities.size());
        WolfpackEntity device = (WolfpackEntity) world.entities.get(0);
        assertSame(player, device.method_24921());
        // The launch speed is 1.5 with a divergence of 1.0, which adds a small random spread, so
        // the bound is 1.4 rather than exactly 1.5.
        assertTrue(device.method_18798().field_1352 > 1.4, "launched along the look");
        assertEquals(15, stack.getCount());

        player.creative = true;
        Wolfpack.WOLFPACK_ITEM.method_7836(world, player, class_1268.field_5808);
        assertEquals(2, world.entities.size());
        assertEquals(15, stack.getCount());
    }
}
