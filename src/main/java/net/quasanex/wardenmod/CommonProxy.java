/*
 * Declares the wild and tamed warden entity types on a deferred register under the wardenmod
 * namespace and, in register(), puts an attribute map for each type into the global attribute
 * table. The types are built lazily by their suppliers when the deferred register fires.
 * register() must run only after that point, because it resolves both types through get().
 */
package net.quasanex.wardenmod;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class CommonProxy {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITIES, "wardenmod");

    /**
     * Sent every tick (update interval 1) with velocity updates; the 3.25 passed to func_220321_a
     * is the same height ModelRegistry scales the warden model to.
     */
    public static final RegistryObject<EntityType<WardenEntity>> WARDENENTITY = ENTITIES.register("warden", ()->
            EntityType.Builder.<WardenEntity>func_220322_a((et, world)-> new WardenEntity(et, world), EntityClassification.MONSTER)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(80)
                    .setUpdateInterval(1)
                    .func_220321_a(1.5F, 3.25F)
            .func_206830_a("warden"));

    /**
     * Identical builder settings to the wild type; only the constructor and the registry id
     * differ.
     */
    public static final RegistryObject<EntityType<WardenTamedEntity>> WARDENTAMEDENTITY = ENTITIES.register("wardentamed", ()->
            EntityType.Builder.<WardenTamedEntity>func_220322_a((et, world)-> new WardenTamedEntity(et, world), EntityClassification.MONSTER)
                    .setShouldReceiveVelocityUpdates(true)
                    .setTrackingRange(80)
                    .setUpdateInterval(1)
                    .func_220321_a(1.5F, 3.25F)
            .func_206830_a("wardentamed"));

    /**
     * Each type takes its attributes from its own class, so the tamed type deals less damage
     * than the wild one.
     */
    public void register() {
        // Each builder from getAttributes is finished here with func_233813_a_, once per type.
        GlobalEntityTypeAttributes.put(WARDENENTITY.get(), WardenEntity.getAttributes().func_233813_a_());
        GlobalEntityTypeAttributes.put(WARDENTAMEDENTITY.get(), WardenTamedEntity.getAttributes().func_233813_a_());
    }
}
