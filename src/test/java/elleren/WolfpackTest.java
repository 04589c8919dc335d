/*
 * Checks what the two initializers leave in the shared static tables. The common initializer must
 * register the sound, the item with a stack size of 16, and the device and drone entity types
 * under the mod's ids, and it must add exactly one stack of the item to the combat tab. The client
 * initializer must give the device type a class_953 renderer and the drone type a
 * WolfpackDroneEntityRenderer.
 */
package elleren;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_953;

import elleren.entity.renderer.WolfpackDroneEntityRenderer;
import elleren.item.WolfpackItem;

class WolfpackTest {
    /**
     * Builds an id in the mod's namespace; id("elleren") names both the item and the device entity
     * type.
     */
    private static class_2960 id(String path) { return class_2960.method_60655(Wolfpack.MOD_ID, path); }

    @Test
    void onInitializeRegistersSoundItemAndEntityTypesAndFillsTheCombatTab() {
        new Wolfpack().onInitialize();

        assertSame(Wolfpack.WOLFPACK_DEVICE_SOUND, class_7923.field_41172.get(id("wolfpack_device")));
        class_1792 item = class_7923.field_41178.get(id("elleren"));
        assertInstanceOf(WolfpackItem.class, item);
        assertEquals(16, item.getMaxCount());
        assertSame(Wolfpack.WOLFPACK_ENTITY_TYPE, class_7923.field_41177.get(id("elleren")));
        assertSame(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE, class_7923.field_41177.get(id("wolfpack_drone_vblf6bg2")));

        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        // The combat tab must end up with a single entry, and that entry must be the registered
        // item itself.
        assertEquals(1, combat.stacks.size());
        assertSame(item, combat.stacks.get(0).getItem());
    }

    @Test
    void onInitializeClientGivesTheDeviceTheFlyingItemRendererAndTheDroneItsOwn() {
        new WolfpackClient().onInitializeClient();

        // One fresh context serves both factories.
        class_5617.class_5618 context = new class_5617.class_5618();
        assertInstanceOf(class_953.class, EntityRendererRegistry.get(Wolfpack.WOLFPACK_ENTITY_TYPE).create(context));
        assertInstanceOf(WolfpackDroneEntityRenderer.class, EntityRendererRegistry.get(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE).create(context));
    }
}
