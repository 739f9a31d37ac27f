/*
 * Tests the wild warden against server and client worlds. The helpers add a warden at 0.5, 64, 0.5
 * and players offset only along x, so distances come out as whole numbers. Hearing state lives in
 * the static EventBus.lastSpeed map, keyed by the world's field_72995_K flag and the player's
 * func_110124_au value. The player helper seeds that key, and world ticks and block breaking
 * update it. The tests cover targeting, hurt response and goal order, damage and sounds, nylium
 * spreading, yaw clamping with path handling, and taming with eyes of ender. STONE is shared with
 * WardenTamedEntityTest.
 */
package net.quasanex.wardenmod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.function.Consumer;

import org.junit.BeforeClass;
import org.junit.Test;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.MoveTowardsTargetGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.monster.EndermanEntity;
import net.minecraft.entity.monster.EndermiteEntity;
import net.minecraft.entity.monster.GuardianEntity;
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

public class WardenEntityTest {
    /**
     * A fresh Material that is identical to none of the named ones, so no material rule applies to
     * it.
     */
    static final Block STONE = new Block(new Material());

    @BeforeClass
    public static void load() throws Exception {
        Loader.load(WardenMod.class, Dist.CLIENT);
    }

    static WardenEntity warden(World world) {
        WardenEntity warden = CommonProxy.WARDENENTITY.get().create(world);
        warden.func_70107_b(0.5, 64, 0.5);
        world.func_217376_c(warden);
        return warden;
    }

    /** A player the given distance east of the warden, standing on the given block, with that smoothed movement (null: not tracked). */
    static PlayerEntity player(World world, double distance, Block feet, Double speed) {
        PlayerEntity player = new PlayerEntity(world);
        player.func_70107_b(0.5 + distance, 64, 0.5);
        world.blocks.put(new BlockPos(player.func_213303_ch()).func_177977_b(), feet.func_176223_P());
        world.func_217376_c(player);
        if (speed != null) {
            // For a server world the key reads "false:" followed by the id, the same form built in
            // the hearing test; passing null adds no entry, so the player counts as unheard until
            // it moves.
            EventBus.lastSpeed.put(world.field_72995_K + ":" + player.func_110124_au(), speed);
        }
        return player;
    }

    /**
     * Uses a fresh server world, adds the player before the warden and runs one func_70636_d, then
     * reports whether the warden chose that player.
     */
    private static boolean targets(double distance, Block feet, Double speed, Consumer<PlayerEntity> setup) {
        World world = new World(false);
        PlayerEntity player = player(world, distance, feet, speed);
        setup.accept(player);
        WardenEntity warden = warden(world);
        warden.func_70636_d();
        return warden.getAttackTarget() == player;
    }

    @Test
    public void hearingKeepsSmoothedMovementAndBreakingABlockSetsOne() {
        World world = new World(false);
        PlayerEntity player = player(world, 0, STONE, null);
        String key = "false:" + player.func_110124_au();
        world.tick();
        player.func_70107_b(1, 64, 0.5);
        world.tick();
        // Moving 0.5 blocks in one tick records 0.5; a still tick after it lowers the value to
        // 0.45 instead of dropping to 0.
        assertEquals(0.5, EventBus.lastSpeed.get(key), 1e-9);
        world.tick();
        assertEquals(0.45, EventBus.lastSpeed.get(key), 1e-9);
        world.breakBlock(new BlockPos(0, 63, 0), player);
        // Breaking a block sets a tracked player's value straight to 1.
        assertEquals(1, EventBus.lastSpeed.get(key), 0);

        PlayerEntity untracked = new PlayerEntity(world);
        world.breakBlock(new BlockPos(0, 63, 0), untracked);
        // A player with no entry gets none from breaking a block, so breaking only updates players
        // that are already tracked.
        assertFalse(EventBus.lastSpeed.containsKey("false:" + untracked.func_110124_au()));
    }

    @Test
    public void aWardenTargetsAPlayerItHearsMoving() {
        World world = new World(false);
        PlayerEntity player = player(world, 4.7, STONE, null);
        WardenEntity warden = warden(world);
        world.tick();
        // The move of one block puts the player 5.2 blocks from the warden, inside the 8-block
        // range for movement.
        player.func_70107_b(5.7, 64, 0.5);
        world.tick();
        assertSame(player, warden.getAttackTarget());
    }

    @Test
    public void targetingRules() {
        Block wool = new Block(Material.field_151580_n);
        Block sand = new Block(Material.field_151595_p);
        // Thresholds by example: moving at 0.5 is heard at 7 blocks but not at 9, while 0.1 counts
        // as still. Swinging with speed 0 is heard at 15 blocks but not at 17. Being in creative,
        // sneaking, untracked, or standing on air, wool or sand blocks targeting.
        assertTrue(targets(7, STONE, 0.5, p -> { }));
        assertFalse("creative", targets(5, STONE, 0.5, p -> p.creative = true));
        assertFalse("not tracked", targets(5, STONE, null, p -> { }));
        assertFalse("air", targets(5, Blocks.field_150350_a, 0.5, p -> { }));
        assertFalse("wool", targets(5, wool, 0.5, p -> { }));
        assertFalse("sand", targets(5, sand, 0.5, p -> { }));
        assertFalse("sneaking", targets(5, STONE, 0.5, p -> p.sneaking = true));
        assertFalse("still", targets(5, STONE, 0.1, p -> { }));
        assertFalse("moving beyond 8", targets(9, STONE, 0.5, p -> { }));
        assertTrue("swinging within 16", targets(15, STONE, 0.0, p -> p.field_82175_bq = true));
        assertFalse("swinging beyond 16", targets(17, STONE, 0.0, p -> p.field_82175_bq = true));

        World world = new World(false);
        player(world, 6, STONE, 0.5);
        PlayerEntity nearest = player(world, -3, STONE, 0.5);
        player(world, 4, STONE, 0.5);
        WardenEntity warden = warden(world);
        warden.func_70636_d();
        // Players at x offsets 6, -3 and 4 are 6, 3 and 4 blocks away, so the one 3 blocks west is
        // chosen even though it was added in between the others.
        assertSame(nearest, warden.getAttackTarget());

        // Index 1 of the target selector is the priority-2 goal; zeroing every stored speed makes
        // it refuse to run, so it checks hearing again rather than keeping its target.
        NearestAttackableTargetGoal<?> hearing = (NearestAttackableTargetGoal<?>) warden.field_70715_bh.goals.keySet().toArray()[1];
        EventBus.lastSpeed.replaceAll((key, speed) -> 0.0);
        assertFalse("no longer heard", hearing.shouldExecute());
    }

    @Test
    public void aWardenTurnsOnWhatHurtItFirstAndKeepsItsGoals() {
        World world = new World(false);
        player(world, 3, STONE, 0.5);
        EndermanEntity enderman = new EndermanEntity(null, world);
        WardenEntity warden = warden(world);
        warden.func_70097_a(new DamageSource(enderman, false), 1);
        warden.func_70636_d();
        // The enderman hit it once for 1, yet it wins over a player moving 3 blocks away, because
        // the hurt-by goal has priority 1 and the hearing goal priority 2.
        assertSame(enderman, warden.getAttackTarget());

        // Goal maps keep insertion order, with each goal's priority as its value: random walking
        // at 6 with speed 1.0, moving towards the target at 5 within 18, and melee at 4 with speed
        // 1.15.
        Object[] goals = warden.field_70714_bg.goals.keySet().toArray();
        assertEquals(6, (int) warden.field_70714_bg.goals.get(goals[0]));
        assertEquals(1.0, ((RandomWalkingGoal) goals[0]).speed, 0);
        assertEquals(5, (int) warden.field_70714_bg.goals.get(goals[1]));
        assertEquals(18, ((MoveTowardsTargetGoal) goals[1]).maxDistance, 0);
        assertEquals(4, (int) warden.field_70714_bg.goals.get(goals[2]));
        assertEquals(1.15, ((MeleeAttackGoal) goals[2]).speed, 1e-6);
        Object[] targets = warden.field_70715_bh.goals.keySet().toArray();
        assertEquals(1, (int) warden.field_70715_bh.goals.get(targets[0]));
        assertEquals(4, ((HurtByTargetGoal) targets[0]).helpers.length);
        assertSame(GuardianEntity.class, ((HurtByTargetGoal) targets[0]).helpers[3]);
        assertEquals(2, (int) warden.field_70715_bh.goals.get(targets[1]));
        assertTrue(targets[1] instanceof NearestAttackableTargetGoal);
    }

    @Test
    public void projectilesDoNoDamageAndPlayTheImmuneSound() {
        World world = new World(false);
        WardenEntity warden = warden(world);
        // A source built with true is refused outright: it returns false, health stays 250 and the
        // immune sound plays instead of the hurt sound.
        assertFalse(warden.func_70097_a(new DamageSource(null, true), 20));
        assertEquals(250, warden.func_110143_aJ(), 0);
        assertSame(WardenEntity.immuneSound, world.sounds.get(0));

        assertTrue(warden.func_70097_a(new DamageSource(null, false), 20));
        // 20 damage from the other source costs 19.5 health, 250 down to 230.5.
        assertEquals(230.5, warden.func_110143_aJ(), 1e-4);
        assertSame(WardenEntity.hurtSound, world.sounds.get(1));
        assertSame(CreatureAttribute.field_223223_b_, warden.func_70668_bt());

        // After 80 ticks the ambient sound must be the third sound recorded.
        for (int i = 0; i < 80; i++) {
            world.tick();
        }
        assertSame(WardenEntity.ambientSound, world.sounds.get(2));
    }

    @Test
    public void deathAndFallPlayTheirSounds() {
        World world = new World(false);
        WardenEntity warden = warden(world);
        // The fall sound comes first; 1000 damage then kills it, and the death sound is the last
        // one recorded.
        warden.fall(10);
        assertEquals("wardenmod:wardenfallsound", world.sounds.get(0).name.toString());
        warden.func_70097_a(new DamageSource(null, false), 1000);
        assertEquals("wardenmod:wardendeathsound", world.sounds.get(world.sounds.size() - 1).name.toString());
        assertFalse(warden.func_70089_S());
    }

    @Test
    public void aWardenSpreadsNyliumOnTheServerOnly() {
        for (boolean remote : new boolean[] { false, true }) {
            World world = new World(remote);
            // A 5 by 5 stone floor at y 63 sits under the warden at 0.5, 64, 0.5, whose own block
            // is 0, 63, 0.
            for (int x = -2; x <= 2; x++) {
                for (int z = -2; z <= 2; z++) {
                    world.blocks.put(new BlockPos(x, 63, z), STONE.func_176223_P());
                }
            }
            warden(world);
            for (int i = 0; i < 1000; i++) {
                world.tick();
            }
            if (remote) {
                assertTrue(world.placed.isEmpty());
                continue;
            }
            // Every placement is recorded, repeats included: only the four blocks next to 0, 63, 0
            // qualify, yet 1000 ticks give between 21 and 89 placements.
            assertTrue(world.placed.size() + " placed", world.placed.size() > 20 && world.placed.size() < 90);
            for (BlockPos pos : world.placed) {
                assertEquals(1, Math.abs(pos.x) + Math.abs(pos.z));
                assertEquals(63, pos.y);
                assertSame(WardenEntity.BLOCK, world.func_180495_p(pos).func_177230_c());
            }
        }
    }

    @Test
    public void aYawJumpIsClampedAndThePathClearedOrUpdated() {
        WardenEntity warden = warden(new World(false));
        warden.func_70661_as().target = new BlockPos(1, 63, 1);
        warden.field_70126_B = 10;
        warden.field_70177_z = 200;
        warden.func_70636_d();
        // Worked clamps: from 10, a jump to 200 (190 degrees) ends at -80, and a jump to -175
        // (-185 degrees) ends at 100, each a 90-degree step the other way; a move to 180 (170
        // degrees) is kept as is.
        assertEquals(-80, warden.field_70177_z, 1e-4);
        // With a near target at 1, 63, 1 the path is cleared after the clamp; the navigator must
        // also report that it can open doors, enter doors and swim.
        assertNull(warden.func_70661_as().func_208485_j());
        assertTrue(warden.func_70661_as().func_189566_q().canOpenDoors);
        assertTrue(warden.func_70661_as().func_189566_q().canEnterDoors);
        assertTrue(warden.func_70661_as().func_189566_q().canSwim);

        warden.func_70661_as().target = new BlockPos(10, 63, 10);
        warden.field_70126_B = 10;
        warden.field_70177_z = -175;
        warden.func_70636_d();
        assertEquals(100, warden.field_70177_z, 1e-4);
        // With a far target the clamp updates the path once instead, and the unclamped turn that
        // follows adds no update.
        assertEquals(1, warden.func_70661_as().updates);

        warden.field_70126_B = 10;
        warden.field_70177_z = 180;
        warden.func_70636_d();
        assertEquals(180, warden.field_70177_z, 0);
        assertEquals(1, warden.func_70661_as().updates);
    }

    @Test
    public void anEyeOfEnderTamesAWeakWardenOneTryInTen() {
        World world = new World(false);
        WardenEntity warden = warden(world);
        // Health 25 is the highest value that still allows taming; 26 is refused in the next test.
        warden.func_70606_j(25);
        PlayerEntity player = player(world, 2, STONE, null);
        ItemStack eyes = new ItemStack(Items.field_151061_bv, 500);
        player.hands[0] = eyes;
        int tries = 0;
        while (warden.func_70089_S()) {
            assertSame(ActionResultType.SUCCESS, warden.func_184199_a(player, null, Hand.MAIN_HAND));
            tries++;
        }
        assertEquals(500 - tries, eyes.func_190916_E());
        // Each try spends one eye and returns SUCCESS; at one chance in ten, needing 150 or more
        // tries has probability 0.9^149, about 1.5e-7.
        assertTrue(tries + " tries", tries < 150);
        // The tamed copy is the newest entity, owned by the player and placed exactly where the
        // wild one stood; every try leaves 7 particles, and the last ones are field_197633_z.
        WardenTamedEntity tamed = (WardenTamedEntity) world.entities.get(world.entities.size() - 1);
        assertSame(player, tamed.func_70902_q());
        assertTrue(tamed.tamed);
        assertEquals(warden.func_213303_ch().func_72438_d(tamed.func_213303_ch()), 0, 0);
        assertSame(ParticleTypes.field_197633_z, world.particles.get(world.particles.size() - 1));
        assertEquals(7 * tries, world.particles.size());
        world.tick();
        // The dead warden stays in the entity list until the next world tick.
        assertFalse(world.entities.contains(warden));
    }

    @Test
    public void tamingNeedsLowHealthAndAnEyeAndUsesNoEyeOnTheClient() {
        World world = new World(false);
        WardenEntity warden = warden(world);
        PlayerEntity player = player(world, 2, STONE, null);
        ItemStack eyes = new ItemStack(Items.field_151061_bv, 5);
        player.hands[0] = eyes;
        warden.func_70606_j(26);
        assertSame(ActionResultType.PASS, warden.func_184199_a(player, null, Hand.MAIN_HAND));
        warden.func_70606_j(25);
        player.hands[0] = new ItemStack(Items.field_151079_bi, 5);
        assertSame(ActionResultType.PASS, warden.func_184199_a(player, null, Hand.MAIN_HAND));
        assertEquals(5, eyes.func_190916_E());

        World client = new World(true);
        WardenEntity remote = warden(client);
        remote.func_70606_j(25);
        PlayerEntity remotePlayer = player(client, 2, STONE, null);
        remotePlayer.hands[1] = eyes;
        // On a client world the off-hand try still returns SUCCESS, but no eye is spent, a
        // different particle (field_197601_L) appears and the warden stays alive.
        assertSame(ActionResultType.SUCCESS, remote.func_184199_a(remotePlayer, null, Hand.OFF_HAND));
        assertEquals(5, eyes.func_190916_E());
        assertSame(ParticleTypes.field_197601_L, client.particles.get(0));
        assertTrue(remote.func_70089_S());
    }
}
