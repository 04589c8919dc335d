/*
 * Follows one thrown device from the item's use to the drone release. The player is created but
 * never spawned, so the device is the world's only entity, at index 0. Once the landing sound
 * first plays, the device must sit at y 64 and do no harm when a zombie hit is fed to it. It must
 * then hold its position for 11 more ticks with the landing sound played once. On the 12th tick it
 * must vanish and release owned drones with a release sound.
 */
package elleren.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3966;

import elleren.Wolfpack;

class WolfpackEntityTest {
    @Test
    void thrownDeviceLandsArmsOnceWithoutHarmingAndReleasesOwnedDronesTwelveTicksLater() {
        new Wolfpack().onInitialize();
        class_3218 world = new class_3218(64);
        class_1657 player = class_1299.PLAYER.create(world);
        player.method_5814(0, 64, 0);
        player.pitch = 30;
        player.setStackInHand(class_1268.field_5808, new class_1799(Wolfpack.WOLFPACK_ITEM, 16));
        Wolfpack.WOLFPACK_ITEM.method_7836(world, player, class_1268.field_5808);
        WolfpackEntity device = (WolfpackEntity) world.entities.get(0);

        for (int ticks = 0; !world.sounds.contains(class_3417.field_14785); ticks++) {
            assertTrue(ticks < 100, "the device lands");
            world.tick();
        }
        class_243 landing = device.method_19538();
        assertEquals(64, landing.field_1351);
        class_1642 zombie = class_1299.ZOMBIE.create(world);
        device.method_7488(new class_3966(zombie));
        assertEquals(20, zombie.getHealth());

        // The landing tick is not counted: these 11 ticks plus the one below make the 12 ticks
        // after landing.
        for (int i = 1; i < 12; i++) world.tick();
        assertFalse(device.method_31481());
        assertSame(landing, device.method_19538());
        assertEquals(1, Collections.frequency(world.sounds, class_3417.field_14785));

        world.tick();
        assertTrue(device.method_31481());
        List<WolfpackDroneEntity> drones = world.entities.stream()
                .filter(WolfpackDroneEntity.class::isInstance).map(WolfpackDroneEntity.class::cast).toList();
        // Only the inclusive range 60 to 80 is required of the drone count.
        assertTrue(drones.size() >= 60 && drones.size() <= 80, drones.size() + " drones");
        drones.forEach(drone -> assertEquals(player.method_5667(), drone.getOwnerUuid()));
        assertTrue(world.sounds.contains(class_3417.field_14917));
    }
}
