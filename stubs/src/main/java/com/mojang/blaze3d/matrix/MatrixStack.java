// Stand-in for Minecraft (host): a stack of transforms, computed by JOML.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() {
        stack.push(new Entry(new Matrix4f(), new Matrix3f()));
    }

    public void func_227860_a_() {
        stack.push(new Entry(new Matrix4f(stack.peek().position), new Matrix3f(stack.peek().normal)));
    }

    public void func_227865_b_() {
        stack.pop();
    }

    public void func_227861_a_(double x, double y, double z) {
        stack.peek().position.translate((float) x, (float) y, (float) z);
    }

    public void func_227862_a_(float x, float y, float z) {
        stack.peek().position.scale(x, y, z);
        // Minecraft leaves the normal matrix alone for a positive uniform scale and rescales
        // unevenly by a cube-root factor; this stub always multiplies by the plain inverse scale.
        stack.peek().normal.scale(1 / x, 1 / y, 1 / z);
    }

    public void func_227863_a_(Quaternion quaternion) {
        stack.peek().position.rotate(quaternion.rotation);
        stack.peek().normal.rotate(quaternion.rotation);
    }

    public Entry func_227866_c_() {
        return stack.peek();
    }

    public static class Entry {
        public final Matrix4f position;
        public final Matrix3f normal;

        Entry(Matrix4f position, Matrix3f normal) {
            this.position = position;
            this.normal = normal;
        }
    }
}
