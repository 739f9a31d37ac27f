// Replacement for the outside OBJ loader: a named group of faces, drawn into a buffer.
package net.richdigitsmods.client.model.obj;

import java.util.ArrayList;
import java.util.List;

import org.joml.Vector4f;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;

public class GroupObject {
    public String name;
    public List<Face> faces = new ArrayList<>();

    public GroupObject(String name) {
        this.name = name;
    }

    /** Sends every vertex of every face, transformed by the entry; red-tinted when lowHealth is set. */
    public void render(IRenderTypeBuffer buffer, int overlay, int light, MatrixStack.Entry entry, boolean lowHealth) {
        List<float[]> vertices = buffer.getBuffer(RenderType.ENTITY);
        float tint = lowHealth ? 0.4F : 1.0F;
        for (Face face : faces) {
            for (Vertex v : face.vertices) {
                Vector4f p = entry.position.transform(new Vector4f(v.x, v.y, v.z, 1.0F));
                vertices.add(new float[] { p.x, p.y, p.z, 1.0F, tint, tint, overlay, light });
            }
        }
    }
}
