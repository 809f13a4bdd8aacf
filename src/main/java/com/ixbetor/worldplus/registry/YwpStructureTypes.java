package com.ixbetor.worldplus.registry;

import com.ixbetor.worldplus.worldgen.structure.ProceduralStructure;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers the procedural structure type, which links the id "procedural" to
 * ProceduralStructure's codec so structure data of this type can be encoded and decoded.
 */
public final class YwpStructureTypes {
    private static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES =
            DeferredRegister.create(Registries.f_256938_, "yurussworldplus");

    /**
     * The outer lambda is the deferred supplier. The inner lambda is the StructureType itself,
     * which only returns the codec used for the ProceduralStructure values built in
     * YwpStructureData.
     */
    public static final RegistryObject<StructureType<ProceduralStructure>> PROCEDURAL =
            STRUCTURE_TYPES.register("procedural", () -> () -> ProceduralStructure.CODEC);

    private YwpStructureTypes() {
    }

    public static void register(IEventBus modBus) {
        STRUCTURE_TYPES.register(modBus);
    }
}
