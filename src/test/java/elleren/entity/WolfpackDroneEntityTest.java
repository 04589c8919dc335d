/*
 * Tests the drone's targeting, strike, idle end, client-side behavior and NBT in a world built
 * fresh for each test, since JUnit makes a new instance per test method. The owner player stands
 * at x 1 on the ground line y 64, and each drone starts at (0, 65, 0) owned by it. runOut ticks
 * until the drone is removed and returns the drone's position from before its last tick, which the
 * knockback test uses as the impact point.
 */
package elleren.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;

import elleren.Wolfpack;

class WolfpackDroneEntityTest {
    private final class_3218 world = new class_3218(64);
    /**
     * Fields initialize in textual order, so the world already exists when spawn adds the owner to
     * it.
     */
    private final class_1657 owner = spawn(class_1299.PLAYER, 1);

    private <T extends class_1309> T spawn(class_1299<T> type, double x) {
        T entity = type.create(world);
        entity.method_5814(x, 64, 0);
        world.method_8649(entity);
        return entity;
    }

    private WolfpackDroneEntity drone(class_1937 world) {
        WolfpackDroneEntity drone = Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE.create(world);
        drone.setOwnerUuid(owner.method_5667());
        drone.method_5814(0, 65, 0);
        world.method_8649(drone);
        return drone;
    }

    /** Ticks the world until the drone is gone and returns where it was at the start of its last tick. */
    private class_243 runOut(WolfpackDroneEntity drone) {
        class_243 before = drone.method_19538();
        for (int ticks = 0; !drone.method_31481(); ticks++) {
            assertTrue(ticks < 200, "the drone ends");
            // This is taken before each tick, so after the tick that removes the drone it still
            // holds where the drone struck from.
            before = drone.method_19538();
            world.tick();
        }
        return before;
    }

    @Test
    void hitsTheZombieForFourCreditedToTheOwnerAndPushesItAway() {
        class_1309 zombie = spawn(class_1299.ZOMBIE, 3);
        WolfpackDroneEntity drone = drone(world);

        class_243 impact = runOut(drone);

        assertEquals(16, zombie.getHealth());
        assertSame(owner, zombie.getRecentDamageSource().attacker());
        class_243 away = zombie.method_19538().method_1020(impact), push = zombie.method_18798();
        // The horizontal dot product of the zombie's offset from the impact and its velocity is
        // positive only if the push has a part pointing away. For example, an impact on the
        // zombie's -x side with a push along +x gives a positive result.
        assertTrue(away.field_1352 * push.field_1352 + away.field_1350 * push.field_1350 > 0, "pushed away from the drone");
        assertEquals(20, owner.getHealth());
    }

    @Test
    void picksTheNearestTargetAndPlayersOtherThanTheOwner() {
        class_1309 otherPlayer = spawn(class_1299.PLAYER, 3);
        class_1309 zombie = spawn(class_1299.ZOMBIE, 10);

        // Squared distances from the drone are 2 to the owner, 10 to the other player and 101 to
        // the zombie. The owner, though nearest, must be left alone, so the other player is
        // struck.
        runOut(drone(world));

        assertEquals(16, otherPlayer.getHealth());
        assertEquals(20, zombie.getHealth());
        assertEquals(20, owner.getHealth());
    }

    @Test
    void ignoresOwnerSpectatorsPassiveMobsAndDamageThenIdlesUntilAge160() {
        spawn(class_1299.PLAYER, 2).spectator = true;
        // This is built directly as a plain class_1309, so it is neither a player nor a zombie,
        // although it carries the player type.
        class_1309 passiveMob = new class_1309(class_1299.PLAYER, world);
        passiveMob.method_5814(-2, 64, 0);
        world.method_8649(passiveMob);
        spawn(class_1299.ZOMBIE, 30);
        WolfpackDroneEntity drone = drone(world);
        assertFalse(drone.method_64397(world, drone.method_48923().method_48819(owner, owner), 100));

        // These 159 ticks bring the drone to age 159 without ending it. The 160th tick below
        // removes it and plays the idle sound.
        for (int age = 1; age < 160; age++) world.tick();
        assertFalse(drone.method_31481());
        world.tick();

        assertTrue(drone.method_31481());
        assertTrue(world.sounds.contains(class_3417.field_15045), "idled");
        // The cast holds because the last tick purged the removed drone from the list, which
        // leaves only living entities.
        world.entities.forEach(e -> assertEquals(20, ((class_1309) e).getHealth()));
    }

    @Test
    void inAClientWorldOnlyAddsParticles() {
        class_1937 client = new class_1937(true, 64);
        WolfpackDroneEntity drone = drone(client);
        class_243 start = drone.method_19538();

        for (int i = 0; i < 200; i++) client.tick();

        assertFalse(client.particles.isEmpty());
        // The position is the same object, so the drone never set a new position.
        assertSame(start, drone.method_19538());
        assertFalse(drone.method_31481());
    }

    @Test
    void savesAndLoadsOwnerAndAgeWhereAMalformedOwnerIsNullAndAMissingAgeZero() {
        WolfpackDroneEntity drone = drone(world);
        for (int i = 0; i < 5; i++) world.tick();

        WolfpackDroneEntity loaded = Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE.create(world);
        loaded.readNbt(drone.writeNbt(new class_2487()));
        assertEquals(owner.method_5667(), loaded.getOwnerUuid());
        assertEquals(5, loaded.writeNbt(new class_2487()).method_10550("DroneAge").orElseThrow());

        class_2487 malformed = new class_2487();
        malformed.method_10582("OwnerUUID", "not-a-uuid");
        // readNbt resets both fields from this compound: the unparsable owner becomes null and the
        // missing age becomes 0.
        loaded.readNbt(malformed);
        assertNull(loaded.getOwnerUuid());
        assertEquals(0, loaded.writeNbt(new class_2487()).method_10550("DroneAge").orElseThrow());
    }
}
