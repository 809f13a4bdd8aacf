/*
 * Declares the common config spec and turns its values into generation decisions. The static block
 * builds SPEC by running build, which assigns every value field and nests the keys under the
 * dimensions, content, frequency and flavour sections. Callers pass a Tier and a RandomSource to
 * attempts or structureAllowed, and both go through multiplier; decay, lootEnabled and
 * spawnersEnabled each read one value. Every helper reads through the value overloads, so each
 * returns its fallback until the spec is loaded.
 */
package com.ixbetor.worldplus.config;

import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Common config for the generation system.
 *
 * <p>The helpers below read the values each time they are called.
 */
public final class YwpConfig {

    /**
     * Built once in the static block; Yurussworldplus registers it as the COMMON config.
     */
    public static final ForgeConfigSpec SPEC;

    /**
     * These holders are null until build runs from the static block, and class initialisation
     * finishes that before any other class can read them.
     */
    public static ForgeConfigSpec.BooleanValue OVERWORLD_ENABLED;
    public static ForgeConfigSpec.BooleanValue NETHER_ENABLED;
    public static ForgeConfigSpec.BooleanValue END_ENABLED;

    public static ForgeConfigSpec.BooleanValue FIELDS_ENABLED;
    public static ForgeConfigSpec.BooleanValue ROADS_ENABLED;
    public static ForgeConfigSpec.BooleanValue MINES_ENABLED;
    public static ForgeConfigSpec.BooleanValue POI_ENABLED;
    public static ForgeConfigSpec.BooleanValue RUINS_ENABLED;
    public static ForgeConfigSpec.BooleanValue LOOT_ENABLED;

    public static ForgeConfigSpec.DoubleValue GLOBAL_FREQUENCY;
    public static ForgeConfigSpec.DoubleValue TINY_FREQUENCY;
    public static ForgeConfigSpec.DoubleValue SMALL_FREQUENCY;
    public static ForgeConfigSpec.DoubleValue MEDIUM_FREQUENCY;
    public static ForgeConfigSpec.DoubleValue LARGE_FREQUENCY;
    public static ForgeConfigSpec.DoubleValue EPIC_FREQUENCY;

    public static ForgeConfigSpec.DoubleValue DECAY_STRENGTH;
    public static ForgeConfigSpec.BooleanValue SPAWNERS_ENABLED;

    /** Frequency tiers. */
    public enum Tier {
        /**
         * Each constant has its own arm in the switch expression in multiplier, so adding a tier
         * needs a matching config value and arm, or the exhaustive switch will not compile.
         */
        TINY, SMALL, MEDIUM, LARGE, EPIC
    }

    static {
        // configure hands the builder to build and pairs build's return value, here null, with the
        // finished spec; only the spec is kept.
        Pair<Void, ForgeConfigSpec> pair = new ForgeConfigSpec.Builder().configure(YwpConfig::build);
        SPEC = pair.getRight();
    }

    private YwpConfig() {
    }

    /**
     * Each push opens a section and its pop closes it, so keys end up under paths such as
     * frequency.tiny; dropping a pop would nest the next section inside the previous one.
     */
    private static Void build(ForgeConfigSpec.Builder b) {
        b.comment("Which dimensions Yurussworldplus is allowed to add generation to.").push("dimensions");
        OVERWORLD_ENABLED = b.comment("Generate Yurussworldplus content in the Overworld.")
                .define("overworld", true);
        NETHER_ENABLED = b.comment("Generate Yurussworldplus content in the Nether.")
                .define("nether", true);
        END_ENABLED = b.comment("Generate Yurussworldplus content in the End.")
                .define("end", true);
        b.pop();

        b.comment("Toggles for whole content categories.").push("content");
        FIELDS_ENABLED = b.comment("Overgrown crop fields, kitchen gardens and abandoned farm plots.")
                .define("fields", true);
        ROADS_ENABLED = b.comment("Old dirt-path roads winding through the landscape.")
                .define("roads", true);
        MINES_ENABLED = b.comment("Procedural mine networks and mining camps.")
                .define("mines", true);
        POI_ENABLED = b.comment("Tiny points of interest: lone campfires, wells, graves, signposts, cairns.")
                .define("smallPoi", true);
        RUINS_ENABLED = b.comment("Ruined buildings, towers, bridges and larger complexes.")
                .define("ruins", true);
        LOOT_ENABLED = b.comment("Place loot containers inside generated content. When false, chests "
                        + "and barrels are left out entirely.")
                .define("loot", true);
        b.pop();

        b.comment("Frequency multipliers, applied on top of the designed rarity of each tier.",
                        "1.0 is the intended density. 0.0 disables the tier.",
                        "Feature-based content scales in both directions; structure-based content (the",
                        "large complexes placed on a spacing grid) can only be thinned out, so values",
                        "above 1.0 behave like 1.0 there.")
                .push("frequency");
        // Every frequency value is held to 0.0..8.0, so multiplier returns at most 8.0 * 8.0 =
        // 64.0.
        GLOBAL_FREQUENCY = b.comment("Multiplied into every tier below.")
                .defineInRange("global", 1.0, 0.0, 8.0);
        TINY_FREQUENCY = b.comment("Lone campfires, cairns, graves, signposts. Very common by design.")
                .defineInRange("tiny", 1.0, 0.0, 8.0);
        SMALL_FREQUENCY = b.comment("Huts, camps, wells, broken carts, small fields.")
                .defineInRange("small", 1.0, 0.0, 8.0);
        MEDIUM_FREQUENCY = b.comment("Abandoned houses, farms, watchtowers, sawmills, windmills.")
                .defineInRange("medium", 1.0, 0.0, 8.0);
        LARGE_FREQUENCY = b.comment("Mine networks, ruined estates, fortress ruins.")
                .defineInRange("large", 1.0, 0.0, 8.0);
        EPIC_FREQUENCY = b.comment("The rarest complexes. Meant to be a genuine event.")
                .defineInRange("epic", 1.0, 0.0, 8.0);
        b.pop();

        b.comment("Cosmetic and gameplay tuning.").push("flavour");
        // The product is clamped to 0..1 in decay, so above 1.0 any authored decay near 1 comes
        // out fully ruined.
        DECAY_STRENGTH = b.comment("How aggressively ruins are eaten away. 0.0 leaves buildings intact,",
                        "1.0 uses the authored decay, 2.0 doubles it.")
                .defineInRange("decayStrength", 1.0, 0.0, 2.0);
        SPAWNERS_ENABLED = b.comment("Allow monster spawners in the deepest rooms of dungeons and mines.")
                .define("spawners", true);
        b.pop();
        // The Void return exists only to fit the function shape that configure expects.
        return null;
    }

    // ---- runtime helpers ---------------------------------------------------

    /**
     * How many times to attempt a placement of the given tier in one chunk.
     *
     * <p>Uses stochastic rounding so that a multiplier of 0.5 still places on
     * roughly half the chunks rather than never or every time.
     */
    public static int attempts(Tier tier, RandomSource random) {
        // Worked example: global 1.0 and small 2.5 give m = 2.5, so whole is 2 and frac is 0.5,
        // and a random draw below 0.5 adds a third attempt. A multiplier of exactly 3.0 has frac 0
        // and skips the draw.
        double m = multiplier(tier);
        // A zero multiplier returns before any draw, so a disabled tier consumes nothing from the
        // random source.
        if (m <= 0) return 0;
        int whole = (int) m;
        double frac = m - whole;
        if (frac > 0 && random.m_188500_() < frac) {
            whole++;
        }
        return whole;
    }

    /**
     * Whether a structure of the given tier should be allowed.
     *
     * <p>Structure frequency cannot be scaled up, so multipliers above 1.0
     * clamp to 1.0; below that, the structure is allowed with a probability
     * equal to the multiplier.
     */
    public static boolean structureAllowed(Tier tier, RandomSource random) {
        // Example: global 2.0 times epic 0.25 gives 0.5, which passes only when the draw is below
        // 0.5; a product of 1.0 or more returns true without drawing.
        double m = Math.min(1.0, multiplier(tier));
        return m >= 1.0 || random.m_188500_() < m;
    }

    public static double multiplier(Tier tier) {
        // Global and tier values multiply, so either one at 0.0 disables the tier; for example,
        // global 0.5 and medium 4.0 give 2.0.
        double g = value(GLOBAL_FREQUENCY, 1.0);
        double t = switch (tier) {
            case TINY -> value(TINY_FREQUENCY, 1.0);
            case SMALL -> value(SMALL_FREQUENCY, 1.0);
            case MEDIUM -> value(MEDIUM_FREQUENCY, 1.0);
            case LARGE -> value(LARGE_FREQUENCY, 1.0);
            case EPIC -> value(EPIC_FREQUENCY, 1.0);
        };
        return g * t;
    }

    /** Scales a structure's authored {@code decay} by the decay setting. */
    public static float decay(float authored) {
        // Example: authored 0.6 with strength 2.0 gives 1.2, which clamps to 1.0; with strength
        // 0.0 the same authored 0.6 gives 0.
        return Mth.m_14036_(authored * (float) value(DECAY_STRENGTH, 1.0), 0f, 1f);
    }

    public static boolean lootEnabled() {
        // The fallback true matches the default declared for the loot key, so loot is placed if
        // this is read before the spec loads.
        return value(LOOT_ENABLED, true);
    }

    public static boolean spawnersEnabled() {
        return value(SPAWNERS_ENABLED, true);
    }

    // Config values read before the spec is loaded throw IllegalStateException;
    // the given fallback is returned in that case.
    public static boolean value(ForgeConfigSpec.BooleanValue cfg, boolean fallback) {
        try {
            return cfg.get();
        } catch (IllegalStateException e) {
            return fallback;
        }
    }

    public static double value(ForgeConfigSpec.DoubleValue cfg, double fallback) {
        try {
            return cfg.get();
        } catch (IllegalStateException e) {
            return fallback;
        }
    }
}
