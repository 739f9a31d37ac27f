// Stand-in for Minecraft (host): a thing in the world, with a position, rotation and riders.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class Entity {
    public final EntityType<?> type;
    public World field_70170_p;
    public float field_70177_z;
    public float field_70126_B;
    public float field_70125_A;
    public float field_70127_C;
    public final Random field_70146_Z = new Random();
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    public boolean removed;
    public boolean sneaking;
    public boolean invisible;
    public boolean glowing;
    public int age;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        field_70170_p = world;
    }

    /** Host-only: one game tick; the previous rotation takes the current one first. */
    public void tick() {
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
        age++;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public Vector3d func_213303_ch() {
        return new Vector3d(x, y, z);
    }

    /** The block it stands on. */
    public BlockPos func_226270_aj_() {
        return new BlockPos(x, y - 0.2D, z);
    }

    public double func_226277_ct_() {
        return x;
    }

    public double func_226278_cu_() {
        return y;
    }

    public double func_226281_cx_() {
        return z;
    }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double func_226282_d_(double scale) {
        return x + type.width * (2 * field_70146_Z.nextDouble() - 1) * scale;
    }

    public double func_226279_cv_() {
        return y + type.height * field_70146_Z.nextDouble();
    }

    public double func_226287_g_(double scale) {
        return z + type.width * (2 * field_70146_Z.nextDouble() - 1) * scale;
    }

    public float func_70032_d(Entity other) {
        return (float) func_213303_ch().func_72438_d(other.func_213303_ch());
    }

    public void func_70106_y() {
        removed = true;
    }

    public boolean func_70089_S() {
        return !removed;
    }

    /** The unit vector it looks along, from yaw and pitch in degrees. */
    public Vector3d func_70040_Z() {
        double pitch = Math.toRadians(field_70125_A);
        double yaw = Math.toRadians(-field_70177_z);
        return new Vector3d(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Moves by the vector; nothing collides. */
    public void func_213315_a(MoverType type, Vector3d by) {
        func_70107_b(x + by.field_72450_a, y + by.field_72448_b, z + by.field_72449_c);
    }

    public boolean func_184207_aI() {
        return !passengers.isEmpty();
    }

    public List<Entity> func_184188_bt() {
        return passengers;
    }

    /**
     * Always true here; Minecraft's can refuse and return false.
     */
    public boolean func_184220_m(Entity vehicle) {
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean func_184218_aH() {
        return vehicle != null;
    }

    public Entity func_184187_bx() {
        return vehicle;
    }

    public boolean shouldRiderSit() {
        return true;
    }

    public float func_213302_cg() {
        return type.height;
    }

    /**
     * Always standing here; Minecraft reads the pose it holds.
     */
    public Pose func_213283_Z() {
        return Pose.STANDING;
    }

    public float func_213307_e(Pose pose) {
        return func_213302_cg() * 0.85F;
    }

    /**
     * Ignores the player here; Minecraft lets spectators and teammates see invisible entities.
     */
    public boolean func_98034_c(PlayerEntity player) {
        return invisible;
    }

    public boolean func_225608_bj_() {
        return sneaking;
    }

    /** A player's right-click on this entity. */
    public ActionResultType func_184199_a(PlayerEntity player, Vector3d hitVec, Hand hand) {
        return ActionResultType.PASS;
    }
}
