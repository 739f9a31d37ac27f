// Replacement for the outside OBJ loader: reads Wavefront OBJ text into groups of faces.
package net.richdigitsmods.client.model.obj;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class WavefrontObject {
    public List<GroupObject> groupObjects = new ArrayList<>();
    public List<Vertex> vertices = new ArrayList<>();
    private int textureCoordinates;
    private int normals;

    /** Fails with the file's name and line number when the file is missing or a line is bad. */
    public WavefrontObject(String name, InputStream stream) {
        if (stream == null) {
            throw new IllegalArgumentException(name + ": file not found");
        }
        int number = 0;
        String line = null;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            GroupObject group = null;
            while ((line = reader.readLine()) != null) {
                number++;
                String[] parts = line.trim().split("\\s+");
                switch (parts[0]) {
                case "v":
                    float[] xyz = floats(parts, 3);
                    vertices.add(new Vertex(xyz[0], xyz[1], xyz[2]));
                    break;
                case "vt":
                    floats(parts, 2);
                    textureCoordinates++;
                    break;
                case "vn":
                    floats(parts, 3);
                    normals++;
                    break;
                case "g":
                case "o":
                    group = new GroupObject(parts.length > 1 ? parts[1] : "");
                    groupObjects.add(group);
                    break;
                case "f":
                    if (group == null) {
                        group = new GroupObject("default");
                        groupObjects.add(group);
                    }
                    group.faces.add(face(parts));
                    break;
                case "":
                case "#":
                case "s":
                case "mtllib":
                case "usemtl":
                    break;
                default:
                    throw new IllegalArgumentException("unknown keyword");
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalArgumentException(name + " line " + number + ": " + e.getMessage() + ": " + line, e);
        }
    }

    private static float[] floats(String[] parts, int count) {
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = Float.parseFloat(parts[i + 1]);
        }
        return values;
    }

    /** Each corner is v, v/vt, v//vn or v/vt/vn, counted from 1, or back from the end when negative. */
    private Face face(String[] parts) {
        if (parts.length < 4) {
            throw new IllegalArgumentException("a face needs three corners");
        }
        Face face = new Face();
        face.vertices = new Vertex[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            String[] indices = parts[i].split("/");
            face.vertices[i - 1] = vertices.get(index(indices[0], vertices.size()));
            if (indices.length > 1 && !indices[1].isEmpty()) {
                index(indices[1], textureCoordinates);
            }
            if (indices.length > 2) {
                index(indices[2], normals);
            }
        }
        return face;
    }

    private static int index(String text, int count) {
        int i = Integer.parseInt(text);
        i = i < 0 ? count + i : i - 1;
        if (i < 0 || i >= count) {
            throw new IllegalArgumentException("index " + text + " out of range");
        }
        return i;
    }
}
