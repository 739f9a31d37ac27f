// Stand-in for Forge (host): the base of every event posted on a bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

public class Event {
    /** The type a generic event is for, or null; a listener whose type argument differs is skipped. */
    public Type getGenericType() {
        return null;
    }
}
