/*
 * Builds one field around the surface column at the feature origin. It checks the config switches
 * and the site's flatness, then scans a square of radius cells, keeping those inside a wobbling
 * outline that sit on near-level ground. For each kept cell it writes a water channel row, or a
 * ground block with a crop or weed, through a BuildContext anchored one block below the surface.
 * Each bank of rows shares one crop. Only when some cell was kept does addOutbuildings add fences,
 * a lean-to and extras through the same context and random source.
 */
package com.ixbetor.worldplus.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ixbetor.worldplus.config.YwpConfig;
import com.ixbetor.worldplus.registry.YwpLoot;
import com.ixbetor.worldplus.worldgen.blueprint.Deco;
import com.ixbetor.worldplus.worldgen.blueprint.overworld.FieldCrops;
import com.ixbetor.worldplus.worldgen.util.BuildContext;
import com.ixbetor.worldplus.worldgen.util.Palettes;
import com.ixbetor.worldplus.worldgen.util.TerrainUtil;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Places a farm field: a lobed patch of farmland with banks of crops and an irrigation
 * channel, optionally with broken fences and an outbuilding at the edge. Untended fields
 * are planted more sparsely and get weeds.
 */
public class FieldFeature extends Feature<FieldFeature.Configuration> {

    public FieldFeature(Codec<Configuration> codec) {
        super(codec);
    }

    /**
     * radius is limited to 4..24 and is required along with tended; outbuilding defaults to true.
     */
    public record Configuration(int radius, boolean tended, boolean outbuilding) implements FeatureConfiguration {
        public static final Codec<Configuration> CODEC = RecordCodecBuilder.create(inst -> inst.group(
                Codec.intRange(4, 24).fieldOf("radius").forGetter(Configuration::radius),
                Codec.BOOL.fieldOf("tended").forGetter(Configuration::tended),
                Codec.BOOL.optionalFieldOf("outbuilding", true).forGetter(Configuration::outbuilding)
        ).apply(inst, Configuration::new));
    }

    @Override
    public boolean m_142674_(FeaturePlaceContext<Configuration> context) {
        WorldGenLevel level = context.m_159774_();
        if (!SitePicker.dimensionAllowed(level) || !YwpConfig.value(YwpConfig.FIELDS_ENABLED, true)) return false;
        RandomSource random = context.m_225041_();
        // The SMALL tier's attempt count serves only as an on/off gate here; the count itself is
        // not used further.
        if (YwpConfig.attempts(YwpConfig.Tier.SMALL, random) <= 0) return false;
        Configuration config = context.m_159778_();
        BlockPos origin = context.m_159777_();
        int cx = origin.m_123341_();
        int cz = origin.m_123343_();
        int surface = TerrainUtil.surface(level, cx, cz);
        BlockPos site = new BlockPos(cx, surface, cz);
        // The whole radius must pass the surface-site test with a slope tolerance of 3.
        if (!TerrainUtil.isGoodSurfaceSite(level, site, config.radius(), 3)) return false;

        // Offsets below are relative to this anchor: y=0 is the layer rewritten as ground and y=1
        // the layer above it, which receives crops.
        BuildContext ctx = new BuildContext(level, site.m_7495_(), Rotation.NONE,
                BlueprintFeature.writableRegion(level, origin), random);
        ctx.decay(0f);

        final int radius = config.radius();
        // Lobed silhouette rather than a disk.
        final float lobeA = random.m_188501_() * 6.2831855f;
        // The amplitudes span 0.12..0.30 for the three-lobe term and 0.08..0.20 for the five-lobe
        // term, so wobble stays between 0.5 and 1.5.
        final float lobeAmp = 0.12f + random.m_188501_() * 0.18f;
        final float lobeAmp2 = 0.08f + random.m_188501_() * 0.12f;
        final int bankWidth = 2 + random.m_188503_(3);

        // One crop per bank of rows.
        BlockState[] banks = new BlockState[radius * 2 / bankWidth + 2];
        // The array has radius*2/bankWidth + 2 entries, more than the largest index
        // (z+radius)/bankWidth can reach; radius 10 with width 3 gives 8 entries for banks 0..6.
        for (int b = 0; b < banks.length; b++) {
            banks[b] = FieldCrops.randomCrop(random, config.tended());
        }
        final int channelZ = random.m_188503_(5) - 2; // single channel, near centre

        boolean any = false;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                // The cell's angle drives both sine lobes. A wobble of 1.2 at radius 10 admits
                // cells up to distance 12, but the square loop still caps each axis at 10.
                double angle = Math.atan2(z, x);
                double wobble = 1.0
                        + lobeAmp * Math.sin(angle * 3.0 + lobeA)
                        + lobeAmp2 * Math.sin(angle * 5.0 - lobeA);
                double limit = radius * wobble;
                if (x * x + z * z > limit * limit) continue;
                // About 7% of cells inside the outline are dropped at random.
                if (random.m_188501_() < 0.07f) continue; // ragged edges
                if (!ctx.inBounds(x, 0, z)) continue;
                BlockState under = ctx.get(x, 0, z);
                // Only soil or the one extra listed block counts as ground, and cells more than
                // one block off the centre surface height are skipped.
                if (!TerrainUtil.isSoil(under) && !under.m_60713_(Blocks.f_50440_)) continue;
                if (Math.abs(ctx.surfaceY(x, z) - surface) > 1) continue;

                // Irrigation channel: a water row, hydrating a strip around it on both sides.
                int d = Math.abs(z - channelZ);
                // The channel row becomes water in place of ground, gets no crop and does not
                // count as a placed cell.
                if (z == channelZ) {
                    ctx.set(x, 0, z, Blocks.f_49990_);
                    continue;
                }

                // Rows within 4 of the channel get property value 7 and the rest get 0; a channel
                // at z=-1 marks rows -5..3.
                BlockState tilled = Blocks.f_50093_.m_49966_()
                        .m_61124_(BlockStateProperties.f_61423_, d <= 4 ? 7 : 0);
                ctx.set(x, 0, z, tilled);

                // Tended fields plant 88% of cells and untended ones 50%. Another 40% of the
                // unplanted untended cells get a weed, about 20% of all cells.
                float plantChance = config.tended() ? 0.88F : 0.5F;
                if (random.m_188501_() < plantChance) {
                    // For example, with radius 10 and width 3, z=-10 falls in bank 0 and z=4 in
                    // bank 14/3 = 4.
                    int bank = (z + radius) / bankWidth;
                    BlockState crop = banks[Mth.m_14045_(bank, 0, banks.length - 1)];
                    ctx.set(x, 1, z, crop);
                } else if (!config.tended() && random.m_188501_() < 0.4f) {
                    ctx.set(x, 1, z, FieldCrops.weed(random));
                }
                any = true;
            }
        }
        // No outbuildings are added when no cell was tilled.
        if (!any) return false;

        if (config.outbuilding()) addOutbuildings(ctx, radius, config.tended());
        return true;
    }

    /**
     * Decorates the field edge: fence lines at distance radius+1 on the -z and +z sides, passing
     * 0.12 for tended and 0.4 for untended fields. It then adds a lean-to beyond the -z fence, an
     * optional well, a path spur, and overgrowth for untended fields.
     */
    private static void addOutbuildings(BuildContext ctx, int radius, boolean tended) {
        // The wood set is chosen from the block at y=-1 beneath the anchor's centre.
        Palettes.WoodSet wood = Palettes.woodFor(ctx.get(0, -1, 0), ctx.random());
        int e = radius + 1;
        Deco.brokenFence(ctx, -e, 0, -e, e, -e, wood, tended ? 0.12f : 0.4f);
        Deco.brokenFence(ctx, -e, 0, e, e, e, wood, tended ? 0.12f : 0.4f);

        // Lean-to at the north end.
        int hx = ctx.random().m_188503_(radius) - radius / 2;
        int hz = -e - 2;
        // Clears a 7×7 area 5 high and lays a 5×5 trampled floor before the walls go up.
        ctx.clearAbove(hx - 3, hz - 3, hx + 3, hz + 3, 5);
        ctx.fillSolid(hx - 2, 0, hz - 2, hx + 2, 0, hz + 2, Palettes.TRAMPLED_GROUND);
        // The walls are three high: the full back row at hz-2 plus the side columns at hz-1 and
        // hz, which leaves the +z side open.
        for (int y = 1; y <= 3; y++) {
            for (int ax = -2; ax <= 2; ax++) ctx.setDecayed(hx + ax, y, hz - 2, wood.planks());
            ctx.setDecayed(hx - 2, y, hz - 1, wood.planks());
            ctx.setDecayed(hx + 2, y, hz - 1, wood.planks());
            ctx.setDecayed(hx - 2, y, hz, wood.planks());
            ctx.setDecayed(hx + 2, y, hz, wood.planks());
        }
        // A slab roof at y=4 covers the 5×3 footprint.
        for (int ax = -2; ax <= 2; ax++) {
            for (int az = -2; az <= 0; az++) {
                ctx.setDecayed(hx + ax, 4, hz + az, wood.slab());
            }
        }
        // Two fixed blocks, plus a farm-loot barrel 70% of the time, fill the row just inside the
        // back wall.
        ctx.set(hx, 1, hz - 1, Blocks.f_50335_);
        ctx.set(hx + 1, 1, hz - 1, Blocks.f_50715_);
        if (ctx.chance(0.7f)) ctx.barrel(hx - 1, 1, hz - 1, Direction.UP, YwpLoot.FARM);

        // Extras from the deco vocabulary: a well and a path spur.
        if (ctx.chance(0.55f)) Deco.well(ctx, radius / 2, 1, e + 2, ctx.chance(0.4f));
        Deco.pathSpur(ctx, hx, 0, hz + 2, Direction.SOUTH, radius + 3);
        if (!tended) Deco.overgrow(ctx, -radius, 0, -radius, radius, radius, 0.12f);
    }
}
