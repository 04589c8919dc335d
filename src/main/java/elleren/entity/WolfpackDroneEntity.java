/*
 * A swarm unit that flies a fixed script keyed to its age counter, then hunts nearby class_1588
 * instances and players other than its owner. Each method_5773 call increments age. When
 * field_9236 is true the call only emits particles; otherwise it runs an ascent (ages 1–60), a
 * hover (61–80) and then targeting until age 160 ends it. Targeting takes the nearest match from
 * findTarget, spirals in around it for ten calls, then dives straight at it until impactTarget
 * damages it and removes the drone. WolfpackEntity creates 60–80 of these at once and gives each
 * one the thrower's UUID, which is saved to NBT along with the age.
 */
package elleren.entity;

import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class WolfpackDroneEntity extends class_1297 {
    /**
     * Null means no owner: findTarget then excludes nobody by UUID, and impactTarget passes null
     * to world.method_66347.
     */
    private UUID ownerUuid;
    /**
     * Drives every phase and is restored from DroneAge, so a reloaded drone resumes at the same
     * phase rather than starting over.
     */
    private int age = 0;
    /**
     * Tested before the phase checks, so a drone still diving at age 160 is removed without
     * hitting anything.
     */
    private static final int MAX_AGE = 160; // Exist for ~8 seconds
    /**
     * Half-width of a cube, not a sphere, so a box corner can be about 41.6 blocks (24·√3) away.
     */
    private static final double SEARCH_RADIUS = 24.0;
    /**
     * Measured to the target's mid-height point, not to its base position.
     */
    private static final double HIT_DISTANCE = 1.2;
    private static final float DAMAGE_AMOUNT = 4.0f;
    /**
     * Length of each orbit step; the dive uses 1.5 times this, 0.9 per call.
     */
    private static final double SPEED = 0.6;

    // Dynamic launch animation - ascend high then dive at target
    private static final int ASCENT_DURATION = 60; // ~3 seconds to fly up high
    /**
     * Hover covers ages 61–80, because its test, age <= 60 + 20, is only reached once the ascent
     * test has failed.
     */
    private static final int HOVER_DURATION = 20; // Hover before targeting
    /**
     * At age 30 the ascent aim point is launchY + 3.0, and at age 60 it is launchY + 6.0.
     */
    private static final double ASCENT_HEIGHT = 6.0; // Height gained during ascent
    /**
     * Not written to NBT, so after a reload it is taken from the current Y on the first call.
     */
    private double launchY; // Starting Y position

    private boolean launchInitialized = false;

    /**
     * The target is replaced whenever hasTarget is false, target is null, method_5805() is false
     * or method_31481() is true.
     */
    private class_1297 target;
    private boolean hasTarget = false;
    /**
     * After an orbit this stays at ORBIT_DURATION, which keeps the start-orbit test false so the
     * drone dives; only a retarget sets it back to 0.
     */
    private int orbitTicks = 0;
    private boolean orbiting = false;
    private static final int ORBIT_DURATION = 10; // Quick orbit before impact

    /**
     * A per-drone generator used for the swarm offsets, the particle spread and the dive jitter.
     */
    private final Random random = new Random();
    private double offsetX;
    private double offsetZ;

    public WolfpackDroneEntity(class_1299<?> type, class_1937 world) {
        super(type, world);
        this.field_5960 = true;
        // Random offset for organic swarm movement
        this.offsetX = (random.nextDouble() - 0.5) * 3.0;
        this.offsetZ = (random.nextDouble() - 0.5) * 3.0;
    }

    public void setOwnerUuid(UUID uuid) { this.ownerUuid = uuid; }
    public UUID getOwnerUuid() { return this.ownerUuid; }

    @Override
    protected void method_5693(class_2945.class_9222 builder) { }

    @Override
    protected void method_5749(class_2487 nbt) {
        if (nbt.method_10545("OwnerUUID")) {
            try {
                // A malformed stored string makes UUID.fromString throw, and the catch leaves the
                // owner null. A missing key leaves ownerUuid untouched.
                this.ownerUuid = UUID.fromString(nbt.method_10558("OwnerUUID").orElse(""));
            } catch (Exception e) {
                this.ownerUuid = null;
            }
        }
        // A missing DroneAge gives 0, so the drone replays its ascent from the start.
        this.age = nbt.method_10550("DroneAge").orElse(0);
    }

    @Override
    protected void method_5652(class_2487 nbt) {
        // The owner is written only when present, which matches the key check on reading.
        if (this.ownerUuid != null) nbt.method_10582("OwnerUUID", this.ownerUuid.toString());
        nbt.method_10569("DroneAge", this.age);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Incremented before the particle branch returns, so age advances on every call either
        // way.
        this.age++;

        // Initialize launch position on first tick
        if (!launchInitialized) {
            launchInitialized = true;
            // Captured once, so the ascent ramp is measured from where the drone was on its first
            // call.
            this.launchY = this.method_23318();
        }

        class_1937 world = this.method_37908();

        // Client-side particles - enhanced trail
        if (world.field_9236) {
            // This branch returns before the age limit and the movement code, so nothing below it
            // runs while field_9236 is true. A call at age 6 emits all three particle kinds.
            world.method_8466(class_2398.field_29644, true, false,
                    this.method_23317(), this.method_23318(), this.method_23321(),
                    (random.nextDouble() - 0.5) * 0.1,
                    (random.nextDouble() - 0.5) * 0.1,
                    (random.nextDouble() - 0.5) * 0.1);
            // Enhanced trail particles
            if (age % 3 == 0) {
                world.method_8466(class_2398.field_22246, true, false,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        0, 0, 0);
            }
            // Additional flying particles
            if (age % 2 == 0) {
                world.method_8466(class_2398.field_11207, true, false,
                        this.method_23317(), this.method_23318(), this.method_23321(),
                        0, 0.01, 0);
            }
            return;
        }

        // Self-destruct after max age
        if (age >= MAX_AGE) {
            // The cast to class_3218 depends on the early return above having excluded the
            // field_9236 case; the same holds for the later casts.
            spawnDestructionParticles((class_3218) world);
            this.method_31472();
            return;
        }

        // === DYNAMIC LAUNCH SEQUENCE ===

        // Phase 1: Smooth ascent to high altitude (0-60 ticks, ~3 seconds)
        if (age <= ASCENT_DURATION) {
            // Linear ascent toward the peak height
            double ascentProgress = (double) age / ASCENT_DURATION;
            // The aim point rises linearly. For example, age 15 gives progress 0.25 and easeY =
            // launchY + 1.5.
            double easeY = launchY + (ASCENT_HEIGHT * ascentProgress);

            // Gentle horizontal drift during ascent
            double driftX = Math.cos(age * 0.4 + this.method_5628()) * 0.06;
            // The drift traces a circle of radius 0.06, with a phase step of 0.4 per call offset
            // by method_5628().
            double driftZ = Math.sin(age * 0.4 + this.method_5628()) * 0.06;

            // Smooth velocity-based ascent, not instant teleporting
            double velocityY = (easeY - this.method_23318()) * 0.4;

            // velocityY is 40% of the gap to the aim point, so the drone trails the ramp and
            // closes the gap geometrically. A 1.0 gap gives a 0.4 step, leaving 0.6.
            this.method_18800(driftX, velocityY, driftZ);
            // The coordinates passed are the current ones plus the same components just given to
            // method_18800.
            this.method_5814(this.method_23317() + driftX, this.method_23318() + velocityY, this.method_23321() + driftZ);

            // Launch trail particles
            if (age % 6 == 0) {
                ((class_3218) world).method_65096(class_2398.field_29644,
                        this.method_23317(), this.method_23318(), this.method_23321(), 6, 0.12, 0.12, 0.12, 0.02);
                ((class_3218) world).method_65096(class_2398.field_11207,
                        this.method_23317(), this.method_23318(), this.method_23321(), 2, 0.1, 0.1, 0.1, 0.01);
            }
            // Returning here also skips the shared flying sound at the end of the method, so that
            // sound first plays at age 90.
            return;
        }

        // Phase 2: Brief hover at peak (60-80 ticks, ~1 second)
        if (age <= ASCENT_DURATION + HOVER_DURATION) {
            // Gentle swaying at peak
            double swayX = Math.cos(age * 0.6 + this.method_5628()) * 0.04;
            double swayZ = Math.sin(age * 0.6 + this.method_5628()) * 0.04;
            // The vertical bob stays within ±0.02 per call, on a slower phase (0.25) than the
            // horizontal sway (0.6).
            double bobY = Math.sin(age * 0.25) * 0.02;

            this.method_18800(swayX, bobY, swayZ);
            this.method_5814(this.method_23317() + swayX, this.method_23318() + bobY, this.method_23321() + swayZ);

            // Hovering particles at the peak
            if (age % 5 == 0) {
                ((class_3218) world).method_65096(class_2398.field_11207,
                        this.method_23317(), this.method_23318(), this.method_23321(), 3, 0.12, 0.12, 0.12, 0.01);
                ((class_3218) world).method_65096(class_2398.field_29644,
                        this.method_23317(), this.method_23318(), this.method_23321(), 4, 0.15, 0.15, 0.15, 0.02);
            }
            return;
        }

        // Phase 3: Target acquisition and swarm attack
        if (!hasTarget || target == null || !target.method_5805() || target.method_31481()) {
            // Searching again whenever the target is gone lets a drone move on to the next nearest
            // match after a kill.
            target = findTarget();
            hasTarget = (target != null);
            orbiting = false;
            // Resetting to 0 makes every new target start with a fresh orbit.
            orbitTicks = 0;
        }

        if (hasTarget && target != null) {
            // Calculate target position (center body)
            class_243 targetPos = target.method_19538().method_1031(0, target.method_17682() * 0.5, 0);

            // Quick orbit before diving (adds drama and prevents instant hit)
            if (!orbiting && orbitTicks == 0) {
                // Starts the orbit only for a target that has not yet been orbited, because
                // orbitTicks is 0 only right after a retarget.
                orbiting = true;
                orbitTicks = 0;
            }

            if (orbiting) {
                orbitTicks++;

                // Quick orbit around target before impact
                double orbitAngle = (age * 0.5 + this.method_5628() * 0.7) % (Math.PI * 2);
                // The radius shrinks by 0.15 per call: 2.35 on the first orbit call and 1.0 on the
                // tenth, when the orbit ends.
                double orbitRadius = 2.5 - (orbitTicks * 0.15); // Spiral in
                double orbitX = targetPos.field_1352 + Math.cos(orbitAngle) * orbitRadius + offsetX * 0.3;
                // The orbit point bobs ±0.5 around the target's mid-height, on a phase that
                // follows age.
                double orbitY = targetPos.field_1351 + Math.sin(age * 0.3) * 0.5; // Vertical wave
                double orbitZ = targetPos.field_1350 + Math.sin(orbitAngle) * orbitRadius + offsetZ * 0.3;

                class_243 toOrbitPos = new class_243(orbitX - this.method_23317(), orbitY - this.method_23318(), orbitZ - this.method_23321());
                // Normalizing makes every orbit step exactly SPEED long, whatever the distance to
                // the orbit point.
                class_243 velocity = toOrbitPos.method_1029().method_1021(SPEED); // Full speed during orbit

                this.method_18799(velocity);
                this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);

                // Switch to dive after orbit completes
                if (orbitTicks >= ORBIT_DURATION) {
                    // From the next call the else branch dives, because orbitTicks is now non-zero
                    // and the orbit cannot restart.
                    orbiting = false;
                }
            } else {
                // Direct high-speed dive to target
                class_243 toTarget = targetPos.method_1020(this.method_19538());
                // Checked before moving, so impact is decided from where the drone is at the start
                // of the call.
                double distance = toTarget.method_1033();

                // Close enough to impact
                if (distance < HIT_DISTANCE) {
                    // impactTarget removes the drone, so returning here stops any further movement
                    // or sound.
                    impactTarget((class_3218) world, target);
                    return;
                }

                // High-speed dive with minimal drift
                class_243 velocity = toTarget.method_1029().method_1021(SPEED * 1.5) // 50% faster than the orbit
                        .method_1031((random.nextDouble() - 0.5) * 0.1, // Small random drift
                                (random.nextDouble() - 0.5) * 0.05,
                                (random.nextDouble() - 0.5) * 0.1);

                // Each dive step is 0.9 toward the target, plus jitter of up to ±0.05 horizontally
                // and ±0.025 vertically.
                this.method_18799(velocity);
                this.method_5814(this.method_23317() + velocity.field_1352, this.method_23318() + velocity.field_1351, this.method_23321() + velocity.field_1350);
            }
        } else {
            // No target found - smooth idle swarm behavior
            double idleBobY = Math.sin(age * 0.15) * 0.03;
            // With no target, movement is a small sway of ±0.02 horizontally and ±0.03 vertically
            // until a later search finds something or age reaches 160.
            double idleSwayX = Math.cos(age * 0.1 + this.method_5628()) * 0.02;
            double idleSwayZ = Math.sin(age * 0.1 + this.method_5628()) * 0.02;

            this.method_18800(idleSwayX, idleBobY, idleSwayZ);
            this.method_5814(this.method_23317() + idleSwayX, this.method_23318() + idleBobY, this.method_23321() + idleSwayZ);

            // Subtle idle sound
            if (age % 20 == 0) {
                // Plays every 20 calls, so in idle at age 100, 120 and 140 it plays together with
                // the quieter sound below.
                world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                        class_3417.field_15045, class_3419.field_15248, 0.15f, 2.0f);
            }
        }

        // Occasional sound while flying for atmosphere
        if (age % 10 == 0) {
            // Reached from both the targeting and idle branches, so it plays at ages 90, 100, and
            // so on up to 150.
            world.method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                    class_3417.field_20605, class_3419.field_15248, 0.05f, 2.0f);
        }
    }

    private class_1297 findTarget() {
        class_1937 world = this.method_37908();

        // The box spans 48 blocks on each axis, centred on the drone's current position.
        class_238 searchBox = new class_238(this.method_23317() - SEARCH_RADIUS, this.method_23318() - SEARCH_RADIUS, this.method_23321() - SEARCH_RADIUS,
                this.method_23317() + SEARCH_RADIUS, this.method_23318() + SEARCH_RADIUS, this.method_23321() + SEARCH_RADIUS);

        List<class_1309> targets = world.method_8390(class_1309.class, searchBox, entity -> {
            // Entities for which method_5805() is false or method_31481() is true are rejected,
            // the same tests that trigger a retarget in method_5773.
            if (!entity.method_5805() || entity.method_31481()) return false;
            if (entity.method_7325()) return false;

            // Don't target owner
            if (ownerUuid != null && entity.method_5667().equals(ownerUuid)) return false;

            // Target hostile mobs
            if (entity instanceof class_1588) return true;

            // Target players other than the owner
            if (entity instanceof class_1657 player) {
                // The owner was already excluded above, so this evaluates to true whenever it is
                // reached.
                return ownerUuid == null || !player.method_5667().equals(ownerUuid);
            }

            // Every other class_1309 is ignored.
            return false;
        });

        // An empty result returns null, which sends method_5773 into the idle branch.
        if (targets.isEmpty()) return null;

        // Sort by distance and return closest
        targets.sort(Comparator.comparingDouble(e -> e.method_5858(this)));
        // Sorted in ascending order of method_5858 to this drone, so index 0 is the nearest.
        // List.sort is stable, so ties keep the query's order.
        return targets.get(0);
    }

    private void impactTarget(class_3218 world, class_1297 target) {
        // Apply damage
        if (target instanceof class_1309 livingTarget) {
            // Deals DAMAGE_AMOUNT (4.0) with a source built from this drone and the world's result
            // for ownerUuid.
            livingTarget.method_64397(world, this.method_48923().method_48819(this, world.method_66347(ownerUuid)), DAMAGE_AMOUNT);

            // Knockback away from the drone
            class_243 knockbackDir = target.method_19538().method_1020(this.method_19538()).method_1029();
            // The direction is the normalized vector from the drone to the target, and its x and z
            // are passed negated with strength 0.6.
            livingTarget.method_6005(0.6, -knockbackDir.field_1352, -knockbackDir.field_1350);
        }

        // Impact particles
        world.method_65096(class_2398.field_29644,
                this.method_23317(), this.method_23318(), this.method_23321(), 15, 0.3, 0.3, 0.3, 0.2);
        world.method_65096(class_2398.field_11251,
                this.method_23317(), this.method_23318(), this.method_23321(), 5, 0.2, 0.2, 0.2, 0.02);
        world.method_65096(class_2398.field_17909,
                this.method_23317(), this.method_23318(), this.method_23321(), 1, 0, 0, 0, 0);

        // Played at the drone's position before removal, and louder (0.5) than any of the flight
        // sounds.
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(),
                class_3417.field_14917, class_3419.field_15248, 0.5f, 1.5f);

        // Disappear after impact
        this.method_31472();
    }

    /**
     * Called only on expiry at MAX_AGE; an impact uses its own, larger particle burst.
     */
    private void spawnDestructionParticles(class_3218 world) {
        world.method_65096(class_2398.field_11251,
                this.method_23317(), this.method_23318(), this.method_23321(), 5, 0.2, 0.2, 0.2, 0.02);
        world.method_65096(class_2398.field_29644,
                this.method_23317(), this.method_23318(), this.method_23321(), 3, 0.1, 0.1, 0.1, 0.05);
    }

    @Override
    public boolean method_5732() {
        return false;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false; // Invulnerable mini-drones
    }
}
