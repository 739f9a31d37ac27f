/*
 * Loads the warden OBJ model from the mod's assets once and rewrites its vertices in place. Groups
 * whose names contain "Head" are renamed to "head". The model is then centered in x and z, moved
 * so its top sits at y=0 and scaled to a target size, which is recorded in sizes under the model's
 * name. The three static fields are shared state: register fills warden, processObj overwrites obj
 * on every load, and both correcting methods write sizes.
 */
package net.quasanex.wardenmod;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.richdigitsmods.client.model.obj.Face;
import net.richdigitsmods.client.model.obj.GroupObject;
import net.richdigitsmods.client.model.obj.Vertex;
import net.richdigitsmods.client.model.obj.WavefrontObject;

public class ModelRegistry {
    /**
     * Its emptiness is the only guard against loading and transforming the model twice.
     */
    public static Set<GroupObject> warden = new HashSet<GroupObject>();
    /**
     * Holds the most recently parsed file; each processObj call replaces it.
     */
    public static WavefrontObject obj;
    public static Map<String, Float> sizes = new HashMap<String, Float>();

    private static Set<GroupObject> processObj(String str) {
        Set<GroupObject> ret = new HashSet<GroupObject>();
        // The same path is used as the model's name and as the classpath resource that is streamed
        // in.
        obj = new WavefrontObject("/assets/wardenmod/models/" + str + ".obj",
                ModelRegistry.class.getResourceAsStream("/assets/wardenmod/models/" + str + ".obj"));
        for (GroupObject go : obj.groupObjects) {
            // Any name containing "Head", such as "Head_1", becomes exactly "head", so several
            // such groups end up sharing one name.
            if (go.name.contains("Head")) {
                go.name = "head";
            }
            ret.add(go);
        }
        return ret;
    }

    public static void register(Object instance) {
        if (warden.isEmpty()) {
            warden = processObj("warden");
            // 3.25 is the same height both entity types are given in CommonProxy.
            correctModelOrigin("warden", warden, 3.25);
        }
    }

    // Centers the model horizontally, puts its top at y=0 and scales it to the given height
    private static void correctModelOrigin(String name, Set<GroupObject> model, double size) {
        sizes.put(name, (float) size);

        // checked.add is false for a vertex already seen, so a vertex shared by several faces or
        // groups is moved and scaled once, not once per face.
        Set<Vertex> checked = new HashSet<Vertex>();
        // Seeds of 1000 and -1000 are replaced by the first real coordinates inside that range.
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        // Only height sets the factor, and all three axes use it. Example: y from 0 to 26 with
        // size 3.25 gives 0.125.
        double scale = size / height;
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        // Translation comes before scaling, so centering uses the original
                        // coordinates. Example: x from -4 to 8 subtracts 2, giving -6..6, then
                        // times 0.125 gives -0.75..0.75.
                        vert.x -= (min[0] + width / 2);
                        // Subtracting the highest y anchors the top at 0; with y 0..26 the range
                        // becomes -26..0, then -3.25..0 after scaling.
                        vert.y -= max[1];
                        vert.z -= (min[2] + length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
            }
        }
    }

    // Same as correctModelOrigin, but scales by the largest dimension
    private static void correctModelOriginByLargestDimension(String name, Set<GroupObject> model, double size) {
        sizes.put(name, (float) size);

        Set<Vertex> checked = new HashSet<Vertex>();
        double[] min = new double[] { 1000, 1000, 1000 };
        double[] max = new double[] { -1000, -1000, -1000 };
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (vert.x < min[0])
                        min[0] = vert.x;
                    if (vert.x > max[0])
                        max[0] = vert.x;
                    if (vert.y < min[1])
                        min[1] = vert.y;
                    if (vert.y > max[1])
                        max[1] = vert.y;
                    if (vert.z < min[2])
                        min[2] = vert.z;
                    if (vert.z > max[2])
                        max[2] = vert.z;
                }
            }
        }
        double width = max[0] - min[0];
        double height = max[1] - min[1];
        double length = max[2] - min[2];
        // The largest extent sets the factor, so the model fits within size on every axis.
        // Example: width 40, height 26, length 10 with size 3.25 gives 0.08125.
        double scale = size / Math.max(width, Math.max(height, length));
        for (GroupObject go : model) {
            for (Face face : go.faces) {
                for (Vertex vert : face.vertices) {
                    if (checked.add(vert)) {
                        vert.x -= (min[0] + width / 2);
                        // The top is still anchored at y=0, so only the scale factor differs from
                        // correctModelOrigin.
                        vert.y -= max[1];
                        vert.z -= (min[2] + length / 2);
                        vert.x *= scale;
                        vert.y *= scale;
                        vert.z *= scale;
                    }
                }
            }
        }
    }
}
