// Stand-in for Minecraft's ExplorationMapFunction: turns a map into one that points at a structure.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Locale;

import com.google.gson.JsonObject;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.saveddata.maps.MapDecoration;

public final class ExplorationMapFunction {
    private ExplorationMapFunction() {
    }

    public static Builder m_80554_() {
        return new Builder();
    }

    public static class Builder implements LootItemFunction.Builder {
        /**
         * The destination starts null, so toJson throws unless m_210658_ is called, and the
         * decoration starts as RED_X; the game's builder starts at the treasure-map tag and the
         * mansion mark.
         */
        private TagKey<Structure> destination;
        private MapDecoration.Type decoration = MapDecoration.Type.RED_X;
        private byte zoom = 2;
        private int searchRadius = 50;
        private boolean skipKnownStructures = true;

        public Builder m_210658_(TagKey<Structure> destination) {
            this.destination = destination;
            return this;
        }

        public Builder m_80573_(MapDecoration.Type decoration) {
            this.decoration = decoration;
            return this;
        }

        public Builder m_80569_(byte zoom) {
            this.zoom = zoom;
            return this;
        }

        public Builder m_165205_(int searchRadius) {
            this.searchRadius = searchRadius;
            return this;
        }

        public Builder m_80575_(boolean skipKnownStructures) {
            this.skipKnownStructures = skipKnownStructures;
            return this;
        }

        @Override
        public JsonObject toJson() {
            return LootItemFunction.of("exploration_map", out -> {
                out.addProperty("destination", destination.location().toString());
                out.addProperty("decoration", decoration.name().toLowerCase(Locale.ROOT));
                out.addProperty("zoom", zoom);
                out.addProperty("search_radius", searchRadius);
                out.addProperty("skip_existing_chunks", skipKnownStructures);
            }).toJson();
        }
    }
}
