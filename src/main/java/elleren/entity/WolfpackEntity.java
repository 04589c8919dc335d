package elleren.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3857;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import elleren.Wolfpack;

/**
 * The thrown device. On its first server-side collision it stops, waits ARM_DELAY ticks, releases
 * the drone swarm and removes itself.
 */
public class WolfpackEntity extends class_3857 {
    private boolean armed = false;
    private int mineTimer = 0;

    // Short delay then spawn variable swarm
    private static final int ARM_DELAY = 12;

    public WolfpackEntity(class_1299<? extends class_3857> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Builds the device with its thrower as owner, so the drones inherit that owner.
     */
    public WolfpackEntity(class_1937 world, class_1309 owner) {
        super(Wolfpack.WOLFPACK_ENTITY_TYPE, owner, world, new class_1799(Wolfpack.WOLFPACK_ITEM));
    }

    @Override
    protected class_1792 method_16942() {
        return Wolfpack.WOLFPACK_ITEM;
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);

        // The armed flag makes the swarm spawn once, even if later collisions are reported.
        if (!this.method_37908().field_9236 && !armed) {
            armed = true;
            mineTimer = 0;
            this.method_18800(0.0, 0.0, 0.0);

            // Arming sound
            this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_14785, class_3419.field_15248, 0.6f, 2.0f);
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // No direct damage; mayhem comes from drones
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // Nothing on block hit; arming is handled on collision
    }

    /**
     * Once armed, the projectile tick is skipped, so the device no longer moves or falls.
     */
    @Override
    public void method_5773() {
        // Once armed, the device stays in place until it releases the drones
        if (!armed) {
            // Only call super tick when flying (before landing)
            super.method_5773();
        } else if (!this.method_37908().field_9236) {
            // Simple timer: spawn drones after short delay
            mineTimer++;

            // 12 ticks is about 0.6 seconds from landing to release.
            if (mineTimer >= ARM_DELAY) {
                spawnDrones();
                // Remove the entity after spawning drones
                this.method_31472();
            }
        }
    }

    private void spawnDrones() {
        class_1937 world = this.method_37908();
        if (world.field_9236) return;
        class_3218 serverWorld = (class_3218) world;

        // Launch effect: small shockwave + coordinated launch particles
        serverWorld.method_65096(class_2398.field_11236,
                this.method_23317(), this.method_23318(), this.method_23321(), 3, 0.3, 0.3, 0.3, 0.01);
        serverWorld.method_65096(class_2398.field_11251,
                this.method_23317(), this.method_23318(), this.method_23321(), 20, 0.5, 0.5, 0.5, 0.05);
        serverWorld.method_65096(class_2398.field_29644,
                this.method_23317(), this.method_23318(), this.method_23321(), 30, 0.5, 0.5, 0.5, 0.1);

        world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14917, class_3419.field_15248, 1.0f, 0.5f);

        // Variable swarm size: 60-80 drones
        Random random = new Random();
        // nextInt(21) gives 0 to 20, so the count is 60 to 80 inclusive.
        int droneCount = 60 + random.nextInt(21);

        // Get owner UUID once for all drones
        UUID ownerUuid = null;
        if (this.method_24921() != null) {
            ownerUuid = this.method_24921().method_5667();
        }

        for (int i = 0; i < droneCount; i++) {
            WolfpackDroneEntity drone = new WolfpackDroneEntity(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE, world);

            // Tighter launch spread for coordinated swarm feel
            double offsetX = (random.nextDouble() - 0.5) * 1.5;
            // Always spawns between 0.3 and 1.1 blocks above the device, so each drone's recorded
            // launchY starts above the landing point.
            double offsetY = random.nextDouble() * 0.8 + 0.3;
            double offsetZ = (random.nextDouble() - 0.5) * 1.5;

            drone.method_5814(this.method_23317() + offsetX, this.method_23318() + offsetY, this.method_23321() + offsetZ);

            // Moderate initial velocity for coordinated launch
            drone.method_18800(
                    (random.nextDouble() - 0.5) * 0.5,
                    random.nextDouble() * 0.3 + 0.2,
                    (random.nextDouble() - 0.5) * 0.5
            );

            // Set owner for damage attribution
            if (ownerUuid != null) {
                drone.setOwnerUuid(ownerUuid);
            }

            world.method_8649(drone);
        }
    }
}
