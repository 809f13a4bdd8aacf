package com.ixbetor.worldplus.worldgen.blueprint;

import com.ixbetor.worldplus.worldgen.util.BuildContext;

/**
 * A structure definition with fixed dimensions that builds itself into a {@link BuildContext}.
 */
public interface Blueprint {

    /** Stable id used to look the blueprint up. */
    String id();

    /**
     * Horizontal extent of the structure; Blueprints.maxRadius takes the largest value over a
     * group.
     */
    int radius();

    int height();

    int depth();

    float decay();

    /** Maximum slope the site may have. */
    default int maxSlope() {
        // A blueprint that does not override this uses 3.
        return 3;
    }

    /** Where this blueprint prefers to sit. */
    default SiteRule site() {
        return SiteRule.LAND;
    }

    void build(BuildContext ctx);

    enum SiteRule {
        LAND, WATERSIDE, ANY
    }
}
