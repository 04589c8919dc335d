package elleren;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import elleren.entity.WolfpackDroneEntity;
import elleren.entity.WolfpackEntity;
import elleren.item.WolfpackItem;

public class Wolfpack implements ModInitializer {
    /**
     * The namespace of every sound, item and entity id registered below, and the logger name.
     */
    public static final String MOD_ID = "wolfpack-vblf6bg2";

    // This logger is used to write text to the console and the log file.
    // It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Custom sound definitions
    public static final class_2960 WOLFPACK_DEVICE_SOUND_ID = class_2960.method_60655(MOD_ID, "wolfpack_device");
    /**
     * The sound event is created from its id here but only entered into the registry in
     * onInitialize.
     */
    public static final class_3414 WOLFPACK_DEVICE_SOUND = class_3414.method_47908(WOLFPACK_DEVICE_SOUND_ID);

    // Custom item definitions
    public static final class_5321<class_1792> WOLFPACK_ITEM_KEY =
            class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "elleren"));
    /**
     * Assigned in onInitialize, so it stays null until then, and WolfpackEntity reads it when
     * built.
     */
    public static class_1792 WOLFPACK_ITEM;

    // Custom entity type definitions
    public static final class_5321<class_1299<?>> WOLFPACK_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "elleren"));
    /**
     * Static registration runs when this class loads, before onInitialize, so entity types exist
     * before the item that spawns them.
     */
    public static final class_1299<WolfpackEntity> WOLFPACK_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            WOLFPACK_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.<WolfpackEntity>create(class_1311.field_17715, WolfpackEntity::new)
                    .dimensions(class_4048.method_18385(0.25f, 0.25f))
                    .trackRangeBlocks(4).trackedUpdateRate(10)
                    .build(WOLFPACK_ENTITY_TYPE_KEY)
    );

    /**
     * A separate key from the thrown device, so the drone gets its own registry entry and
     * renderer.
     */
    public static final class_5321<class_1299<?>> WOLFPACK_DRONE_ENTITY_TYPE_KEY =
            class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "wolfpack_drone_vblf6bg2"));
    /**
     * Drones are tracked further and updated more often than the device (8 blocks every 3 ticks
     * against 4 blocks every 10), which suits their faster motion.
     */
    public static final class_1299<WolfpackDroneEntity> WOLFPACK_DRONE_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            WOLFPACK_DRONE_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.create(class_1311.field_17715, WolfpackDroneEntity::new)
                    .dimensions(class_4048.method_18385(0.3f, 0.3f))
                    .trackRangeBlocks(8).trackedUpdateRate(3)
                    .build(WOLFPACK_DRONE_ENTITY_TYPE_KEY)
    );

    /**
     * The sound must be registered before anything plays it, and the item before the creative tab
     * listener builds a stack from it.
     */
    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        LOGGER.info("Initializing Wolfpack Mod!");

        // Register sound
        class_2378.method_10230(class_7923.field_41172, WOLFPACK_DEVICE_SOUND_ID, WOLFPACK_DEVICE_SOUND);

        // Register item
        WOLFPACK_ITEM = registerItem(WOLFPACK_ITEM_KEY,
                WolfpackItem::new,
                new class_1792.class_1793()
                        .method_63686(WOLFPACK_ITEM_KEY)
                        .method_7889(16)
        );

        // Add to creative item group
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
                .register((entries) -> {
                    // Runs when the tab is filled, after WOLFPACK_ITEM has been assigned above.
                    entries.method_45420(new class_1799(WOLFPACK_ITEM));
                });
    }

    /**
     * Builds the item from the settings, then registers it under the same key that the settings
     * were given.
     */
    private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
                                                    Function<class_1792.class_1793, T> factory,
                                                    class_1792.class_1793 settings) {
        T item = factory.apply(settings);
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }
}
