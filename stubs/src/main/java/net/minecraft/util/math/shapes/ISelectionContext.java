// Stand-in for Minecraft (host): who asks for a collision shape.
package net.minecraft.util.math.shapes;

public interface ISelectionContext {
}
