// The stand-in's event bus: hands each posted event to the listeners of its type, in registration order.
package standin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> handler) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Unlike Forge, which works out a consumer's event type when it is added, no type is kept
        // here, so post hands this consumer every event.
        listeners.add(new Listener(null, (Consumer<Event>) listener));
    }

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class<?>;
        Class<?> type = statics ? (Class<?>) target : target.getClass();
        for (Method method : type.getMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, statics ? null : target, event)));
        }
    }

    private static void invoke(Method method, Object target, Event event) {
        try {
            method.invoke(target, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void post(Event event) {
        // Listeners run in plain registration order; Forge also orders them by priority and skips
        // cancelled events for listeners that do not ask for those.
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type() != null) {
                if (listener.type().isInstance(event)) {
                    listener.handler().accept(event);
                }
                continue;
            }
            try {
                listener.handler().accept(event);
            } catch (ClassCastException e) {
                // A consumer's event type is only known to its own code: the cast at its entry fails
                // for other events, and that failure surfaces right here, not inside the listener.
                StackTraceElement[] trace = e.getStackTrace();
                if (trace.length == 0 || !trace[0].getClassName().equals(EventBus.class.getName())
                        && !trace[0].getClassName().contains("$$Lambda")) {
                    throw e;
                }
            }
        }
    }
}
