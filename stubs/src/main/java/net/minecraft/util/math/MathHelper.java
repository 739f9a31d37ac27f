// Stand-in for Minecraft (host): angle wrapping and interpolation.
package net.minecraft.util.math;

public class MathHelper {
    /** Wraps an angle in degrees to [-180, 180). */
    public static float func_76142_g(float degrees) {
        float d = degrees % 360.0F;
        if (d >= 180.0F) {
            d -= 360.0F;
        }
        if (d < -180.0F) {
            d += 360.0F;
        }
        return d;
    }

    public static float func_219799_g(float pct, float start, float end) {
        return start + pct * (end - start);
    }

    public static double func_219803_d(double pct, double start, double end) {
        return start + pct * (end - start);
    }

    /** Interpolates two angles the short way round. */
    public static float func_219805_h(float pct, float start, float end) {
        return start + pct * func_76142_g(end - start);
    }
}
