/*
 * Declares the data-driven settings record for BlueprintFeature and the codec that decodes it,
 * with the tier read as a case-insensitive name.
 */
package com.ixbetor.worldplus.worldgen.feature;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ixbetor.worldplus.config.YwpConfig;

import java.util.Locale;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Configuration for {@link BlueprintFeature}. {@code group} names a pool of blueprints;
 * {@code tier} scales how many placement attempts this placer makes; {@code searchDown}
 * switches the site picker into cavern mode.
 */
public record BlueprintFeatureConfiguration(
        String group, YwpConfig.Tier tier, int spread, boolean searchDown) implements FeatureConfiguration {

    /**
     * Names are upper-cased before lookup, so "small" and "SMALL" both decode, and encoding writes
     * the lower-case form. An unknown name becomes a DataResult error instead of escaping as an
     * exception.
     */
    private static final Codec<YwpConfig.Tier> TIER_CODEC = Codec.STRING.comapFlatMap(name -> {
        try {
            return DataResult.success(YwpConfig.Tier.valueOf(name.toUpperCase(Locale.ROOT)));
        } catch (IllegalArgumentException e) {
            return DataResult.error(() -> "Unknown Exampleworld size tier: " + name);
        }
    }, tier -> tier.name().toLowerCase(Locale.ROOT));

    /**
     * group and tier are required; spread must lie in 0..16 and defaults to 6; search_down
     * defaults to false.
     */
    public static final Codec<BlueprintFeatureConfiguration> CODEC = RecordCodecBuilder.create(inst -> inst.group(
            Codec.STRING.fieldOf("group").forGetter(BlueprintFeatureConfiguration::group),
            TIER_CODEC.fieldOf("tier").forGetter(BlueprintFeatureConfiguration::tier),
            Codec.intRange(0, 16).optionalFieldOf("spread", 6).forGetter(BlueprintFeatureConfiguration::spread),
            Codec.BOOL.optionalFieldOf("search_down", false).forGetter(BlueprintFeatureConfiguration::searchDown)
    ).apply(inst, BlueprintFeatureConfiguration::new));
}
