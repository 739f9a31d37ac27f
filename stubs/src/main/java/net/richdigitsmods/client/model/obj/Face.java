// Replacement for the outside OBJ loader: one polygon of the model.
package net.richdigitsmods.client.model.obj;

public class Face {
    public Vertex[] vertices;
}
