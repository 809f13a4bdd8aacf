package com.ixbetor.worldplus.worldgen.feature;

import net.minecraft.util.Mth;

/**
 * Value-noise line fields for the road network. The sign crosses zero along a wandering
 * line (the road centreline); a second, higher-frequency layer is added so roads are not
 * arcs of the base noise. Lattice-based and coherent, so a corridor has no seams at
 * 16-block chunk boundaries.
 */
public final class RoadNoise {

    private RoadNoise() {}

    /** Stable hash of a lattice point onto [-1, 1]. */
    private static float lattice(long seed, int x, int z) {
        long h = seed;
        // Odd 64-bit multipliers spread coordinates; the finaliser steps mix the bits so
        // neighbouring lattice points differ.
        h ^= x * 0x9E3779B97F4A7C15L;
        h ^= z * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        h *= 0x94D049BB133111EBL;
        h ^= h >>> 31;
        // The top 53 bits make a double in [0,1), mapped to [-1,1).
        return (float) ((h >>> 11) / (double) (1L << 53)) * 2f - 1f;
    }

    private static float sample(long seed, double x, double z, double scale) {
        double gx = x / scale;
        double gz = z / scale;
        // Floors, so negative coordinates choose the lower lattice cell instead of truncating
        // toward zero.
        int x0 = Mth.m_14107_(gx);
        int z0 = Mth.m_14107_(gz);
        float fx = smoothstep((float) (gx - x0));
        float fz = smoothstep((float) (gz - z0));

        float n00 = lattice(seed, x0, z0);
        float n10 = lattice(seed, x0 + 1, z0);
        float n01 = lattice(seed, x0, z0 + 1);
        float n11 = lattice(seed, x0 + 1, z0 + 1);
        return Mth.m_14179_(fz, Mth.m_14179_(fx, n00, n10), Mth.m_14179_(fx, n01, n11));
    }

    private static float smoothstep(float t) {
        // Zero slope at 0 and 1 avoids visible creases at cell borders.
        return t * t * (3f - 2f * t);
    }

    /**
     * Signed "distance-ish" value. |value| small means you are near a road centreline; it is
     * sampled on world coordinates, so it is continuous across chunks.
     */
    public static float field(long seed, int x, int z, double scale) {
        float base = sample(seed, x, z, scale);
        // A different seed offset keeps the warp layer independent; scale times 0.28 gives it
        // about 3.6 times the frequency.
        float warp = sample(seed + 0x5DEECE66DL, x, z, scale * 0.28);
        return base + warp * 0.22f;
    }

    /** Per-column corridor half-width: the base width, made a touch ragged. */
    public static float widthAt(long seed, int x, int z, float baseWidth) {
        float wobble = sample(seed + 0x1234567L, x, z, 37.0);
        // The half-width varies by up to ±0.8 blocks and can fall below zero for a narrow base
        // width, which leaves a gap.
        return baseWidth + wobble * 0.8f;
    }
}
