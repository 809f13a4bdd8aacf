// Stand-in for Minecraft's Structure: finds where it generates in a chunk and hands back its pieces.
package net.minecraft.world.level.levelgen.structure;

import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import standin.Codecs;

public abstract class Structure {
    /** Dispatches on the registered structure type's id; the type's codec reads and writes the rest. */
    public static final Codec<Structure> DIRECT_CODEC = Codec.of(Structure::encode, Structure::decode);

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    public StructureSettings settings() {
        return settings;
    }

    public static <S extends Structure> RecordCodecBuilder<S, StructureSettings> m_226567_(RecordCodecBuilder.Instance<S> instance) {
        return StructureSettings.CODEC.forGetter(s -> s.settings);
    }

    public abstract Optional<GenerationStub> m_214086_(GenerationContext context);

    public abstract StructureType<?> m_213658_();

    private static DataResult<JsonElement> encode(Structure structure) {
        ResourceLocation type = BuiltInRegistries.STRUCTURE_TYPE.getKey(structure.m_213658_());
        if (type == null) {
            return DataResult.error(() -> "Unregistered structure type of " + structure);
        }
        JsonObject out = new JsonObject();
        out.addProperty("type", type.toString());
        Codecs.encode(structure.m_213658_().codec(), structure).getAsJsonObject().entrySet()
                .forEach(e -> out.add(e.getKey(), e.getValue()));
        return DataResult.success(out);
    }

    private static DataResult<Structure> decode(JsonElement json) {
        if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) {
            return DataResult.error(() -> "Not a structure: " + json);
        }
        return Codecs.ID.parse(json.getAsJsonObject().get("type")).flatMap(type -> {
            StructureType<?> structureType = BuiltInRegistries.STRUCTURE_TYPE.get(type);
            if (structureType == null) {
                return DataResult.error(() -> "Unknown structure type: " + type);
            }
            return structureType.codec().parse(json).map(s -> (Structure) s);
        });
    }

    /** Where a structure may generate, and how; spawn overrides are kept as their JSON. */
    public record StructureSettings(HolderSet<Biome> biomes, Map<String, JsonElement> spawnOverrides,
                                    GenerationStep.Decoration step, TerrainAdjustment terrainAdaptation) {
        /**
         * This stub accepts any key and any value; the game reads each key as a mob category and
         * each value as a spawn override, and fails on others.
         */
        private static final Codec<Map<String, JsonElement>> SPAWN_OVERRIDES = Codec.of(
                map -> {
                    JsonObject out = new JsonObject();
                    map.forEach(out::add);
                    return DataResult.success(out);
                },
                json -> json.isJsonObject() ? DataResult.success(Map.copyOf(json.getAsJsonObject().asMap()))
                        : DataResult.error(() -> "Not a map: " + json));

        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
                Codecs.holderSet(Registries.f_256952_).fieldOf("biomes").forGetter(StructureSettings::biomes),
                SPAWN_OVERRIDES.fieldOf("spawn_overrides").forGetter(StructureSettings::spawnOverrides),
                Codecs.lowerCase(GenerationStep.Decoration.class).fieldOf("step").forGetter(StructureSettings::step),
                Codecs.lowerCase(TerrainAdjustment.class).optionalFieldOf("terrain_adaptation", TerrainAdjustment.NONE)
                        .forGetter(StructureSettings::terrainAdaptation)
        ).apply(inst, StructureSettings::new));
    }

    /**
     * Only five fields are kept here; the game's context also carries the registry access, biome
     * source, template manager, seed and a biome check.
     */
    public record GenerationContext(ChunkGenerator f_226622_, RandomState f_226624_, WorldgenRandom f_226626_,
                                    ChunkPos f_226628_, LevelHeightAccessor f_226629_) {
    }

    /**
     * Only the lazy consumer form is kept; the game's stub can also hold an already filled pieces
     * builder.
     */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {
    }
}
