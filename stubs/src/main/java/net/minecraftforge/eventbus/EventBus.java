// Stand-in for Forge (host): calls each listener whose parameter takes the event.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Method> methods = new ArrayList<>();
    private final List<Object> targets = new ArrayList<>();

    @Override
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method m : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            // Any annotated method is kept, whatever its parameters; Forge refuses one without
            // exactly one Event parameter.
            if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == isClass) {
                methods.add(m);
                targets.add(isClass ? null : target);
            }
        }
    }

    @Override
    public void post(Event event) {
        // Listeners run in registration order, with no priorities or cancellation as in Forge.
        for (int i = 0; i < methods.size(); i++) {
            Method m = methods.get(i);
            if (!m.getParameterTypes()[0].isInstance(event) || !takesGeneric(m.getGenericParameterTypes()[0], event.getGenericType())) {
                continue;
            }
            try {
                m.invoke(targets.get(i), event);
            } catch (InvocationTargetException e) {
                throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static boolean takesGeneric(Type parameter, Type generic) {
        if (generic == null || !(parameter instanceof ParameterizedType)) {
            return true;
        }
        Type arg = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType) {
            arg = ((ParameterizedType) arg).getRawType();
        }
        return !(arg instanceof Class) || arg == generic;
    }
}
