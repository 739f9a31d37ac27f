// Stand-in for Forge (host): a registry entry that is filled when its registry event fires.
package net.minecraftforge.fml;

public class RegistryObject<T> {
    private T value;

    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present");
        }
        return value;
    }

    public void set(T value) {
        this.value = value;
    }
}
