// Stand-in for Minecraft (host): a rotation about an axis, kept as a JOML quaternion.
package net.minecraft.util.math.vector;

import org.joml.Quaternionf;

public class Quaternion {
    public final Quaternionf rotation;

    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        rotation = new Quaternionf().fromAxisAngleRad(axis.x, axis.y, axis.z, degrees ? (float) Math.toRadians(angle) : angle);
    }
}
