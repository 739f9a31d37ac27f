/*
 * Tests the tamed warden. JUnit builds a new instance for each test, so each test gets its own
 * world, an owner set through func_193101_c, a tamed warden at 0.5, 64, 0.5 and a 5 by 5 stone
 * floor at y 63 that reuses WardenEntityTest.STONE. The ride helper mounts the owner once and
 * drives one tick at a time. The tests cover healing with ender pearls, owner-only mounting,
 * steering, stepping up, and refusing projectiles while clamping yaw.
 */
package net.quasanex.wardenmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import standin.Loader;

public class WardenTamedEntityTest {
    private final World world = new World(false);
    private final PlayerEntity owner = new PlayerEntity(world);
    private final WardenTamedEntity tamed = CommonProxy.WARDENTAMEDENTITY.get().create(world);

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(WardenMod.class, Dist.CLIENT);
    }

    public WardenTamedEntityTest() {
        tamed.func_70107_b(0.5, 64, 0.5);
        tamed.func_193101_c(owner);
        world.func_217376_c(owner);
        world.func_217376_c(tamed);
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                world.blocks.put(new BlockPos(x, 63, z), WardenEntityTest.STONE.func_176223_P());
            }
        }
    }

    /** The owner rides with that forward input and yaw; one tick passes. */
    private void ride(float forward, float yaw) {
        // The guard makes sure a second ride call does not mount the owner again.
        if (!owner.func_184218_aH()) {
            owner.func_184220_m(tamed);
        }
        owner.field_191988_bg = forward;
        owner.field_70177_z = yaw;
        world.tick();
    }

    @Test
    public void anEnderPearlHealsBelowMaxHealthOnly() {
        PlayerEntity other = new PlayerEntity(world);
        other.hands[0] = new ItemStack(Items.field_151079_bi, 1);
        // Any player may heal it, but at full health the pearl is refused and not used; at 100
        // health one pearl brings it to 110.
        assertSame(ActionResultType.PASS, tamed.func_184199_a(other, null, Hand.MAIN_HAND));
        assertEquals(250, tamed.func_110143_aJ(), 0);
        tamed.func_70606_j(100);
        assertSame(ActionResultType.SUCCESS, tamed.func_184199_a(other, null, Hand.MAIN_HAND));
        assertEquals(110, tamed.func_110143_aJ(), 0);
        assertSame(ParticleTypes.field_197633_z, world.particles.get(0));
    }

    @Test
    public void onlyTheOwnerMounts() {
        PlayerEntity other = new PlayerEntity(world);
        assertSame(ActionResultType.PASS, tamed.func_184199_a(other, null, Hand.MAIN_HAND));
        assertNull(other.func_184187_bx());
        // Only the owner's interaction succeeds and mounts it; another player gets PASS and rides
        // nothing.
        assertSame(ActionResultType.SUCCESS, tamed.func_184199_a(owner, null, Hand.MAIN_HAND));
        assertSame(tamed, owner.func_184187_bx());
    }

    @Test
    public void theOwnerSteersItAlongTheFlattenedLook() {
        owner.field_70702_br = 0.5F;
        owner.field_70759_as = 30;
        owner.field_70125_A = 40;
        ride(1, 0);
        assertEquals(1, tamed.field_191988_bg, 0);
        assertEquals(0.5, tamed.field_70702_br, 0);
        assertEquals(30, tamed.field_70759_as, 0);
        assertEquals(40, tamed.field_70125_A, 0);
        // Forward 1 at yaw 0 moves func_226281_cx_ from 0.5 to 0.7 in one tick, while
        // func_226277_ct_ stays 0.5 and the height stays 64 despite the owner's pitch of 40.
        assertEquals(0.7, tamed.func_226281_cx_(), 1e-6);
        assertEquals(0.5, tamed.func_226277_ct_(), 1e-6);
        assertEquals(64, tamed.func_226278_cu_(), 0);
        ride(-1, 90);
        assertEquals(90, tamed.field_70177_z, 0);
        // Forward -1 at yaw 90 moves func_226277_ct_ by the same 0.2, from 0.5 to 0.7, and the
        // tamed warden takes the owner's yaw.
        assertEquals(0.7, tamed.func_226277_ct_(), 1e-6);
    }

    @Test
    public void itStepsUpOntoABlockStraightAhead() {
        world.blocks.put(new BlockPos(1, 64, 1), WardenEntityTest.STONE.func_176223_P());
        ride(1, 0);
        // A block at 1, 64, 1 is diagonal to the path, so the height stays 64.
        assertEquals(64, tamed.func_226278_cu_(), 1e-6);
        world.blocks.put(new BlockPos(0, 64, 1), WardenEntityTest.STONE.func_176223_P());
        ride(1, 0);
        // A block straight ahead at 0, 64, 1 lifts it to 64.55 in one tick.
        assertEquals(64.55, tamed.func_226278_cu_(), 1e-6);
    }

    @Test
    public void projectilesAreRefusedAndYawJumpsClamped() {
        assertFalse(tamed.func_70097_a(new DamageSource(null, true), 20));
        assertEquals(250, tamed.func_110143_aJ(), 0);
        assertSame(WardenTamedEntity.immuneSound, world.sounds.get(0));
        tamed.field_70177_z = 10;
        ride(0, 200);
        // The same clamp as the wild warden: the owner's yaw of 200 against 10 ends at -80 and
        // updates the path once.
        assertEquals(-80, tamed.field_70177_z, 1e-4);
        assertEquals(1, tamed.func_70661_as().updates);
    }
}
