// Stand-in for Forge's DeferredRegister: entries whose suppliers run when their registry's event fires.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();
    private boolean seenBus;

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) {
        return new DeferredRegister<>(registry.getRegistryKey(), modid);
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        // Registration stops as soon as the register is on a bus in this stub, where Forge refuses
        // only after its RegisterEvent has fired.
        if (seenBus) {
            throw new IllegalStateException("Cannot register new entries to DeferredRegister after it was registered to an event bus");
        }
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        if (entries.keySet().stream().anyMatch(o -> o.getId().equals(object.getId()))) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        entries.put(object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        if (seenBus) {
            throw new IllegalStateException("Cannot register DeferredRegister to more than one event bus.");
        }
        seenBus = true;
        bus.addListener(this::addEntries);
    }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (event.getRegistryKey() != registryKey) {
            return;
        }
        Registry<T> registry = (Registry<T>) event.getRegistry();
        entries.forEach((object, supplier) -> {
            T value = supplier.get();
            registry.register(object.getId(), value);
            ((RegistryObject<T>) object).bind(value);
        });
    }
}
