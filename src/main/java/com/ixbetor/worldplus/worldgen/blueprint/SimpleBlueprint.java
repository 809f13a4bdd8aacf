package com.ixbetor.worldplus.worldgen.blueprint;

import com.ixbetor.worldplus.worldgen.util.BuildContext;

import java.util.function.Consumer;

/**
 * A blueprint made of its site and size requirements plus a body that does the
 * building. It holds the requirement fields and delegates building to the body.
 */
public record SimpleBlueprint(
        String id,
        int radius, int height, int depth,
        float decay, int maxSlope,
        Blueprint.SiteRule site,
        Consumer<BuildContext> body) implements Blueprint {

    /**
     * Building is delegated entirely to the body; the record fields are only requirements for the
     * site and size.
     */
    @Override
    public void build(BuildContext ctx) { body.accept(ctx); }

    /** Starts a builder with default requirements for the given id. */
    public static Builder named(String id) { return new Builder(id); }

    public static final class Builder {
        private final String id;
        /**
         * These are the defaults used for any requirement the caller does not set.
         */
        private int radius = 4, height = 6, depth = 2;
        private float decay = 0.15f;
        private int maxSlope = 3;
        private Blueprint.SiteRule site = Blueprint.SiteRule.LAND;

        private Builder(String id) { this.id = id; }

        public Builder radius(int v) { this.radius = v; return this; }
        public Builder height(int v) { this.height = v; return this; }
        public Builder depth(int v) { this.depth = v; return this; }
        public Builder decay(float v) { this.decay = v; return this; }
        public Builder maxSlope(int v) { this.maxSlope = v; return this; }
        public Builder site(Blueprint.SiteRule v) { this.site = v; return this; }

        /** Closes the builder over its body, producing the final blueprint. */
        public SimpleBlueprint build(Consumer<BuildContext> body) {
            // Each call creates a new record from the current field values, so the builder can be
            // reused for variants.
            return new SimpleBlueprint(id, radius, height, depth, decay, maxSlope, site, body);
        }
    }
}
