/*
 * Supplies a client-side renderer for the drone entity that creates a bare state object and draws
 * nothing, so the entity stays invisible.
 */
package elleren.entity.renderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

import elleren.entity.WolfpackDroneEntity;

@Environment(EnvType.CLIENT)
public class WolfpackDroneEntityRenderer extends class_897<WolfpackDroneEntity, class_10017> {
    public WolfpackDroneEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Each call returns a new, empty state; nothing fills it because the draw method ignores it.
     */
    @Override
    public class_10017 method_55269() {
        return new class_10017();
    }

    /**
     * The matrix stack, vertex provider and light value are all unused.
     */
    @Override
    public void method_3936(class_10017 entityRenderState, class_4587 matrixStack, class_4597 vertexConsumerProvider, int light) {
        // The drone is not drawn.
    }
}
