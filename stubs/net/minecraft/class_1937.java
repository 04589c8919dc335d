// Stand-in for Minecraft 1.21.5's World (intermediary class_1937): a flat ground, its entities, and the sounds and particles played in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

public class class_1937 {
    public final boolean field_9236;
    public final double groundY;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3414> sounds = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();

    public class_1937(boolean isClient, double groundY) { this.field_9236 = isClient; this.groundY = groundY; }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * An entity counts here when its position lies in the box; the real World tests its bounding
     * box against it.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 e : entities)
            if (type.isInstance(e) && box.contains(e.method_19538()) && predicate.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public class_1297 method_66347(UUID uuid) {
        return entities.stream().filter(e -> e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(sound);
    }

    public void method_8466(class_2394 particle, boolean force, boolean canSpawnOnMinimal, double x, double y, double z, double vx, double vy, double vz) {
        particles.add(particle);
    }

    public void tick() {
        for (class_1297 e : List.copyOf(entities)) if (!e.method_31481()) e.method_5773();
        entities.removeIf(class_1297::method_31481);
    }
}
