// Stand-in for Forge.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Object> listeners = new ArrayList<>();

    public void register(Object listener) { listeners.add(listener); }

    public void post(Object event) {
        for (Object listener : new ArrayList<>(listeners)) {
            // Handlers are looked up on the listener object's own class, so passing a Class to
            // register gets no calls, while Forge registers that class's static handlers.
            for (Method method : listener.getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event) && accepts(method.getGenericParameterTypes()[0], event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(listener, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    // A Register<X> listener hears only the registry whose type is X.
    private static boolean accepts(Type parameter, Object event) {
        if (!(event instanceof RegistryEvent.Register) || !(parameter instanceof ParameterizedType))
            return true;
        Type type = ((ParameterizedType) parameter).getActualTypeArguments()[0];
        if (type instanceof ParameterizedType)
            type = ((ParameterizedType) type).getRawType();
        return type == ((RegistryEvent.Register<?>) event).getRegistry().getRegistrySuperType();
    }
}
