// Stand-in for Forge's IEventBus: listeners registered for events, and events posted to them.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** Listens for the event type the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers the @SubscribeEvent methods: static ones of a Class, instance ones of an object. */
    void register(Object target);

    void post(Event event);
}
