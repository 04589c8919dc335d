package elleren.item;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3419;

import elleren.Wolfpack;
import elleren.entity.WolfpackEntity;

/**
 * The device as held. Using it throws a WolfpackEntity, owned by the user, along the user's look.
 */
public class WolfpackItem extends class_1792 {
    public WolfpackItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);

        // The sound is played on both sides, ahead of the side check.
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                Wolfpack.WOLFPACK_DEVICE_SOUND, class_3419.field_15248, 0.5f, 1.0f);

        // Only the server spawns the device; clients see it once it is spawned there.
        if (!world.field_9236) {
            WolfpackEntity wolfpackEntity = new WolfpackEntity(world, user);
            // Roll is 0, speed 1.5 and divergence 1.0. For example, a yaw of -90 and a pitch of 0
            // give about 1.5 blocks per tick along +x, plus a little random spread.
            wolfpackEntity.method_24919(user, user.method_36455(), user.method_36454(), 0.0f, 1.5f, 1.0f);
            world.method_8649(wolfpackEntity);
        }

        // Creative players keep their stack.
        itemStack.method_57008(1, user);
        // Success is returned on both sides and whether or not the stack shrank.
        return class_1269.field_5812;
    }
}
