// Replacement for the outside OBJ loader: a point of the model, shared by the faces that use it.
package net.richdigitsmods.client.model.obj;

public class Vertex {
    public float x;
    public float y;
    public float z;

    public Vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
