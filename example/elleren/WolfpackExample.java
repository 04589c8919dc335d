/*
 * Runs the mod end to end outside the game and prints each observable step. After both
 * initializers run, it reads back the combat tab entries and the renderer of each entity type. A
 * player holding 16 devices throws one toward three targets. Up to 400 world ticks then report the
 * landing, the drone release, each health change with its credited attacker, and one NBT round
 * trip of a drone. Last, a lone drone in a client world is ticked 20 times.
 */
package elleren;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import elleren.entity.WolfpackDroneEntity;

/**
 * The host's part of a start: loads the mod as the game would, sets a scene in the stand-in world,
 * lets a player throw the device and prints what the mod's own code did.
 */
public class WolfpackExample {
    public static void main(String[] args) {
        // Both entry points run first, because the item, entity types, sound and renderers used
        // below are set up by them.
        new Wolfpack().onInitialize();
        new WolfpackClient().onInitializeClient();

        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        combat.stacks.forEach(s -> System.out.println("Combat tab: " + s.getCount() + " x " + s.getItem().getClass().getSimpleName()));
        for (class_5321<class_1299<?>> key : List.of(Wolfpack.WOLFPACK_ENTITY_TYPE_KEY, Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE_KEY)) {
            // Each key's id finds its entity type in the registry that the tests read entity types
            // from, and that type's renderer factory is then built with a fresh context.
            Object renderer = EntityRendererRegistry.get(class_7923.field_41177.get(key.value())).create(new class_5617.class_5618());
            System.out.println("Renderer of " + key.value() + ": " + renderer.getClass().getSimpleName());
        }

        class_3218 world = new class_3218(64);
        Map<class_1309, String> names = new LinkedHashMap<>();
        // Every mob stands at y 64. The player is at the origin and the targets are ahead at
        // positive z, which is the way the default yaw of 0 faces in Minecraft.
        class_1657 player = spawn(world, class_1299.PLAYER, 0, 0, "player", names);
        player.pitch = 20;
        class_1799 stack = new class_1799(Wolfpack.WOLFPACK_ITEM, 16);
        player.setStackInHand(class_1268.field_5808, stack);
        // Horizontal distances from the player are about 9.2 blocks to the near zombie, 13.4 to
        // the other player and 16.8 to the far zombie.
        spawn(world, class_1299.ZOMBIE, 2, 9, "near zombie", names);
        spawn(world, class_1299.ZOMBIE, -5, 16, "far zombie", names);
        spawn(world, class_1299.PLAYER, 6, 12, "other player", names);

        System.out.println("Use: " + Wolfpack.WOLFPACK_ITEM.method_7836(world, player, class_1268.field_5808));
        // The device is the newest entity, because spawning appends to the list and it was spawned
        // after the four mobs.
        class_1297 device = world.entities.get(world.entities.size() - 1);
        Map<class_1309, Float> health = new LinkedHashMap<>();
        names.keySet().forEach(e -> health.put(e, e.getHealth()));
        boolean landed = false, released = false;
        for (int tick = 1; tick <= 400; tick++) {
            world.tick();
            List<class_1297> drones = world.entities.stream().filter(e -> e instanceof WolfpackDroneEntity).toList();
            // The device test treats this sound as the landing signal. The list only grows, so the
            // flag prints the landing once.
            if (!landed && world.sounds.contains(class_3417.field_14785)) {
                landed = true;
                System.out.println("tick " + tick + ": device landed at " + device.method_19538());
            }
            if (!released && !drones.isEmpty()) {
                released = true;
                System.out.println("tick " + tick + ": " + drones.size() + " drones released");
            }
            for (class_1309 e : names.keySet()) {
                // The map keeps each mob's last printed health, so only changes print. An attacker
                // missing from the names map prints as null.
                if (e.getHealth() == health.get(e)) continue;
                health.put(e, e.getHealth());
                System.out.println("tick " + tick + ": " + names.get(e) + " health " + e.getHealth()
                        + ", credited to " + names.get(e.getRecentDamageSource().attacker()));
            }
            if (tick == 100) {
                class_2487 nbt = drones.get(0).writeNbt(new class_2487());
                WolfpackDroneEntity loaded = new WolfpackDroneEntity(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE, world);
                loaded.readNbt(nbt);
                System.out.println("Saved drone " + nbt + " loaded as " + loaded.writeNbt(new class_2487())
                        + "; owner is the player: " + player.method_5667().equals(loaded.getOwnerUuid()));
            }
            // Stops once drones have been seen and none remain; removed entities leave the list at
            // the end of every world tick.
            if (released && drones.isEmpty()) {
                System.out.println("tick " + tick + ": no drone left");
                break;
            }
        }
        names.forEach((e, name) -> System.out.println(name + ": health " + e.getHealth()));
        System.out.println("Items left in the player's hand: " + stack.getCount());

        class_1937 client = new class_1937(true, 64);
        WolfpackDroneEntity drone = new WolfpackDroneEntity(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE, client);
        client.method_8649(drone);
        for (int tick = 0; tick < 20; tick++) client.tick();
        System.out.println("Client drone after 20 ticks: " + client.particles.size() + " particles, at " + drone.method_19538()
                + ", removed: " + drone.method_31481());
    }

    /**
     * Creates the mob through its type, places it at height 64, and registers it both in the world
     * and under its printed name.
     */
    private static <T extends class_1309> T spawn(class_3218 world, class_1299<T> type, double x, double z, String name, Map<class_1309, String> names) {
        T entity = type.create(world);
        entity.method_5814(x, 64, z);
        world.method_8649(entity);
        names.put(entity, name);
        return entity;
    }
}
