// Stand-in for Minecraft's StructureSet: a structure and the placement that spreads it.
package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.structure.placement.StructurePlacement;

/**
 * Holds one structure, always written with weight 1; the game's set holds a weighted list.
 */
public record StructureSet(Holder<Structure> structure, StructurePlacement placement) {
    public JsonObject toJson() {
        JsonObject entry = new JsonObject();
        entry.addProperty("structure", structure.unwrapKey().orElseThrow().m_135782_().toString());
        entry.addProperty("weight", 1);
        JsonArray structures = new JsonArray();
        structures.add(entry);
        JsonObject out = new JsonObject();
        out.add("structures", structures);
        out.add("placement", placement.toJson());
        return out;
    }
}
