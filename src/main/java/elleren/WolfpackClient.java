/*
 * Registers how the two entity types from Wolfpack are drawn on the client: the thrown device uses
 * the stock class_953 renderer built from the context, and the drone uses
 * WolfpackDroneEntityRenderer. Reading those static fields loads Wolfpack first if it has not been
 * loaded yet.
 */
package elleren;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

import elleren.entity.renderer.WolfpackDroneEntityRenderer;

@Environment(EnvType.CLIENT)
public class WolfpackClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Register entity renderers
        EntityRendererRegistry.register(Wolfpack.WOLFPACK_ENTITY_TYPE, (context) -> {
            return new class_953<>(context);
        });

        EntityRendererRegistry.register(Wolfpack.WOLFPACK_DRONE_ENTITY_TYPE, WolfpackDroneEntityRenderer::new);

        Wolfpack.LOGGER.info("Wolfpack Mod Client Initializer loaded.");
    }
}
