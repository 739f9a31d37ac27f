// Stand-in for Minecraft (host): the unit axes that rotations turn about.
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229179_b_ = new Vector3f(1, 0, 0);
    public static final Vector3f field_229180_c_ = new Vector3f(0, -1, 0);
    public static final Vector3f field_229183_f_ = new Vector3f(0, 0, 1);

    public final float x;
    public final float y;
    public final float z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
