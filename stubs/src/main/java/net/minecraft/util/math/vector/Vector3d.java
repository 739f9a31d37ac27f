// Stand-in for Minecraft (host): a point or direction.
package net.minecraft.util.math.vector;

public class Vector3d {
    public final double field_72450_a;
    public final double field_72448_b;
    public final double field_72449_c;

    public Vector3d(double x, double y, double z) {
        field_72450_a = x;
        field_72448_b = y;
        field_72449_c = z;
    }

    public double func_72438_d(Vector3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public Vector3d func_72432_b() {
        double length = func_72438_d(new Vector3d(0, 0, 0));
        return length < 1.0E-4D ? new Vector3d(0, 0, 0) : func_186678_a(1 / length);
    }

    public Vector3d func_186678_a(double factor) {
        return new Vector3d(field_72450_a * factor, field_72448_b * factor, field_72449_c * factor);
    }
}
