package com.ixbetor.worldplus.worldgen.structure;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.registry.YwpStructureTypes;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprint;
import com.ixbetor.worldplus.worldgen.blueprint.Blueprints;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.OptionalInt;

import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.NoiseColumn;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

/**
 * Decides whether a blueprint settles in this chunk and at what height,
 * then hands the rest to {@link ProceduralPiece}.
 *
 * <p>Three anchors:</p>
 * <ul>
 *   <li>{@link Anchor#SURFACE} — on the land, rejected near sea level, too
 *       close to the build limit or on steep slopes.</li>
 *   <li>{@link Anchor#UNDERGROUND} — a random height between the configured
 *       bounds, well below the surface.</li>
 *   <li>{@link Anchor#CAVERN} — on the floor of an air pocket found in the
 *       generated noise column.</li>
 * </ul>
 */
public class ProceduralStructure extends Structure
{
    public enum Anchor
    {
        SURFACE,
        UNDERGROUND,
        CAVERN
    }

    /**
     * Anchor names are matched without regard to case, and written back in lower case.
     */
    private static final Codec<Anchor> ANCHOR_CODEC = Codec.STRING.comapFlatMap(
            name ->
            {
                try
                {
                    return DataResult.success(Anchor.valueOf(name.toUpperCase(Locale.ROOT)));
                }
                catch (IllegalArgumentException e)
                {
                    return DataResult.error(() -> "Unknown Yurussworldplus anchor: " + name);
                }
            },
            anchor -> anchor.name().toLowerCase(Locale.ROOT));

    private static final Codec<YwpConfig.Tier> TIER_CODEC = Codec.STRING.comapFlatMap(
            name ->
            {
                try
                {
                    return DataResult.success(YwpConfig.Tier.valueOf(name.toUpperCase(Locale.ROOT)));
                }
                catch (IllegalArgumentException e)
                {
                    return DataResult.error(() -> "Unknown Yurussworldplus size tier: " + name);
                }
            },
            tier -> tier.name().toLowerCase(Locale.ROOT));

    public static final Codec<ProceduralStructure> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            m_226567_(inst),
            Codec.STRING.fieldOf("group").forGetter(s -> s.group),
            TIER_CODEC.fieldOf("tier").forGetter(s -> s.tier),
            ANCHOR_CODEC.fieldOf("anchor").forGetter(s -> s.anchor),
            Codec.INT.optionalFieldOf("min_y", -48).forGetter(s -> s.minY),
            Codec.INT.optionalFieldOf("max_y", 24).forGetter(s -> s.maxY),
            Codec.intRange(0, 32).optionalFieldOf("max_slope", 5).forGetter(s -> s.maxSlope)
    ).apply(inst, ProceduralStructure::new));

    private final String group;
    private final YwpConfig.Tier tier;
    private final Anchor anchor;
    private final int minY;
    private final int maxY;
    private final int maxSlope;

    public ProceduralStructure(StructureSettings settings, String group, YwpConfig.Tier tier, Anchor anchor,
                               int minY, int maxY, int maxSlope)
    {
        super(settings);
        this.group = group;
        this.tier = tier;
        this.anchor = anchor;
        this.minY = minY;
        this.maxY = maxY;
        this.maxSlope = maxSlope;
    }

    @Override
    public Optional<GenerationStub> m_214086_(GenerationContext context)
    {
        List<Blueprint> candidates = Blueprints.group(group);
        if (candidates.isEmpty())
        {
            return Optional.empty();
        }

        WorldgenRandom random = context.f_226626_();
        // The tier roll happens before the category check, so it uses up random values even when
        // the category is switched off, and the later picks depend on that.
        if (!YwpConfig.structureAllowed(tier, random) || !categoryEnabled())
        {
            return Optional.empty();
        }

        ChunkPos chunkPos = context.f_226628_();
        // Blueprint, position, rotation and seed all come from the same context random in a fixed
        // order. Reordering these calls changes every structure placed for a world seed.
        Blueprint blueprint = candidates.get(random.m_188503_(candidates.size()));

        // Picks a column anywhere within this chunk, 0 to 15 blocks from its minimum corner.
        int x = chunkPos.m_45604_() + random.m_188503_(16);
        int z = chunkPos.m_45605_() + random.m_188503_(16);

        OptionalInt y = anchorY(context, blueprint, x, z, random);
        if (y.isEmpty())
        {
            return Optional.empty();
        }

        BlockPos origin = new BlockPos(x, y.getAsInt(), z);
        Rotation rotation = Rotation.m_221990_(random);
        // This seed makes the piece rebuild the same way in every chunk it reaches.
        long seed = random.m_188505_();

        return Optional.of(new GenerationStub(origin, builder -> builder.m_142679_(
                new ProceduralPiece(blueprint, origin, rotation, seed))));
    }

    // --- anchoring ----------------------------------------------------------

    private OptionalInt anchorY(GenerationContext context, Blueprint blueprint, int x, int z, WorldgenRandom random)
    {
        ChunkGenerator generator = context.f_226622_();
        RandomState randomState = context.f_226624_();
        // The surface height is read for every anchor. CAVERN returns before using it.
        int surface = generator.m_214096_(x, z, Heightmap.Types.WORLD_SURFACE_WG,
                context.f_226629_(), randomState);

        if (anchor == Anchor.CAVERN)
        {
            return cavernFloor(context, blueprint, x, z);
        }

        if (anchor == Anchor.SURFACE)
        {
            // Skip spots at or just above sea level, and slopes that are too steep.
            if (surface <= generator.m_6337_() + 1)
            {
                return OptionalInt.empty();
            }
            // Keeps the blueprint's top at least four blocks under the build limit.
            if (surface + blueprint.height() >= context.f_226629_().m_151558_() - 4)
            {
                return OptionalInt.empty();
            }
            // The stricter of the two limits is not used here. The larger of the configured and
            // blueprint slope limits applies.
            if (slope(generator, context, randomState, x, z, blueprint.radius()) > Math.max(maxSlope, blueprint.maxSlope()))
            {
                return OptionalInt.empty();
            }
            // Bury the foundation a block, so the ruin reads as set into the ground.
            return OptionalInt.of(surface - 1);
        }

        // UNDERGROUND: leave room for the blueprint's depth above the world floor
        // and keep its top well below the surface.
        int min = Math.max(minY, context.f_226629_().m_141937_() + blueprint.depth() + 6);
        // The top must stay at least twelve blocks below the surface. With surface 70, height 20
        // and max_y 24, the ceiling is 24 because 70 - 20 - 12 = 38.
        int ceiling = Math.min(maxY, surface - blueprint.height() - 12);
        // There is no valid range when the surface is too low or the configured bounds cross.
        if (ceiling <= min)
        {
            return OptionalInt.empty();
        }
        return OptionalInt.of(Mth.m_216287_(random, min, ceiling));
    }

    /**
     * Scans the generated noise column downwards for an air block without
     * fluid, standing on a solid block, with four air blocks of headroom
     * above it. Returns the height of the floor block.
     */
    private OptionalInt cavernFloor(GenerationContext context, Blueprint blueprint, int x, int z)
    {
        NoiseColumn column = context.f_226622_().m_214184_(x, z, context.f_226629_(), context.f_226624_());
        int top = Math.min(maxY, context.f_226629_().m_151558_() - blueprint.height() - 4);
        int bottom = Math.max(minY, context.f_226629_().m_141937_() + blueprint.depth() + 4);

        // The loop goes downward, so the highest valid floor wins. The bottom bound itself is
        // never tested.
        for (int y = top; y > bottom; y--)
        {
            if (!column.m_183556_(y).m_60795_())
            {
                continue;
            }
            // Skip floors holding a fluid.
            if (!column.m_183556_(y - 1).m_60819_().m_76178_())
            {
                continue;
            }

            // Needs a solid block below to stand on.
            if (column.m_183556_(y - 1).m_60795_())
            {
                continue;
            }
            boolean headroom = true;
            for (int above = 1; above <= 4; above++)
            {
                if (!column.m_183556_(y + above).m_60795_())
                {
                    headroom = false;
                    break;
                }
            }
            if (headroom)
            {
                // The result is the block under the air, matching SURFACE, which also sits one
                // below the first open block.
                return OptionalInt.of(y - 1);
            }
        }
        return OptionalInt.empty();
    }

    private static int slope(ChunkGenerator generator, GenerationContext context, RandomState randomState,
                             int x, int z, int radius)
    {
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        // Samples a 3x3 grid spaced radius blocks apart, covering the blueprint's corners, edges
        // and centre. A radius of 0 samples the centre nine times and gives slope 0.
        for (int dx = -1; dx <= 1; dx++)
        {
            for (int dz = -1; dz <= 1; dz++)
            {
                int height = generator.m_214096_(x + dx * radius, z + dz * radius,
                        Heightmap.Types.WORLD_SURFACE_WG, context.f_226629_(), randomState);
                min = Math.min(min, height);
                max = Math.max(max, height);
            }
        }
        return max - min;
    }

    private boolean categoryEnabled()
    {
        // Groups whose name contains "mine" follow the mines switch;
        // everything else counts as ruins.
        if (group.contains("mine"))
        {
            return YwpConfig.value(YwpConfig.MINES_ENABLED, true);
        }
        return YwpConfig.value(YwpConfig.RUINS_ENABLED, true);
    }

    @Override
    public StructureType<?> m_213658_()
    {
        return YwpStructureTypes.PROCEDURAL.get();
    }
}
