// Stand-in for Minecraft (host): the position of a block.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public class BlockPos {
    public final int x;
    public final int y;
    public final int z;

    /** Host-only: the block that holds the point. */
    public BlockPos(double x, double y, double z) {
        this.x = (int) Math.floor(x);
        this.y = (int) Math.floor(y);
        this.z = (int) Math.floor(z);
    }

    public BlockPos(Vector3d v) {
        this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
    }

    public BlockPos func_177963_a(double dx, double dy, double dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos func_177974_f() {
        return func_177963_a(1, 0, 0);
    }

    public BlockPos func_177978_c() {
        return func_177963_a(0, 0, -1);
    }

    public BlockPos func_177968_d() {
        return func_177963_a(0, 0, 1);
    }

    public BlockPos func_177976_e() {
        return func_177963_a(-1, 0, 0);
    }

    public BlockPos func_177977_b() {
        return func_177963_a(0, -1, 0);
    }

    public BlockPos func_177984_a() {
        return func_177963_a(0, 1, 0);
    }

    public int func_177956_o() {
        return y;
    }

    public double func_177951_i(BlockPos to) {
        double dx = x - to.x, dy = y - to.y, dz = z - to.z;
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos && ((BlockPos) o).x == x && ((BlockPos) o).y == y && ((BlockPos) o).z == z;
    }

    @Override
    public int hashCode() {
        return (x * 31 + y) * 31 + z;
    }

    @Override
    public String toString() {
        // Minecraft prints BlockPos{x=1, y=2, z=3} for this; the stub prints (1, 2, 3).
        return "(" + x + ", " + y + ", " + z + ")";
    }
}
