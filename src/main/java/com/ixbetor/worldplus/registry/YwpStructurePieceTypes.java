/*
 * Registers the procedural structure piece type, which rebuilds ProceduralPiece instances from
 * their saved data. register must be called on the mod bus for the type to exist.
 */
package com.ixbetor.worldplus.registry;

import com.ixbetor.worldplus.worldgen.structure.ProceduralPiece;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public final class YwpStructurePieceTypes {
    private static final DeferredRegister<StructurePieceType> STRUCTURE_PIECES =
            DeferredRegister.create(Registries.f_256786_, "yurussworldplus");

    /**
     * The loader ignores the serialization context and passes only the saved tag to
     * ProceduralPiece. Everything the piece needs must therefore be read back from that tag.
     */
    public static final RegistryObject<StructurePieceType> PROCEDURAL =
            STRUCTURE_PIECES.register("procedural", () -> (context, tag) -> new ProceduralPiece(tag));

    private YwpStructurePieceTypes() {
    }

    public static void register(IEventBus modBus) {
        STRUCTURE_PIECES.register(modBus);
    }
}
