// Stand-in for Minecraft (host): a registered kind of entity, with the builder settings it keeps.
package net.minecraft.entity;

import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {
    private final IFactory<T> factory;
    public final EntityClassification classification;
    public final float width;
    public final float height;
    public final boolean velocityUpdates;
    public final int trackingRange;
    public final int updateInterval;

    private EntityType(Builder<T> b) {
        factory = b.factory;
        classification = b.classification;
        width = b.width;
        height = b.height;
        velocityUpdates = b.velocityUpdates;
        trackingRange = b.trackingRange;
        updateInterval = b.updateInterval;
    }

    /** Host-only: makes an entity of this type in the world. */
    public T create(World world) {
        return factory.create(this, world);
    }

    public interface IFactory<T extends Entity> {
        T create(EntityType<T> type, World world);
    }

    public static class Builder<T extends Entity> {
        private final IFactory<T> factory;
        private final EntityClassification classification;
        private float width = 0.6F;
        private float height = 1.8F;
        private boolean velocityUpdates;
        private int trackingRange = 5;
        private int updateInterval = 3;

        private Builder(IFactory<T> factory, EntityClassification classification) {
            this.factory = factory;
            this.classification = classification;
        }

        public static <T extends Entity> Builder<T> func_220322_a(IFactory<T> factory, EntityClassification classification) {
            return new Builder<>(factory, classification);
        }

        public Builder<T> func_220321_a(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            velocityUpdates = value;
            return this;
        }

        public Builder<T> setTrackingRange(int range) {
            trackingRange = range;
            return this;
        }

        public Builder<T> setUpdateInterval(int interval) {
            updateInterval = interval;
            return this;
        }

        /**
         * Ignores the id; Minecraft's build passes it to its data fixer when the type saves.
         */
        public EntityType<T> func_206830_a(String id) {
            return new EntityType<>(this);
        }
    }
}
