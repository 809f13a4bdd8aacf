// The stand-in's deterministic terrain for the three dimensions (no real noise generation: smooth value noise).
package standin;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

public abstract class Terrain {
    protected final long seed;
    private final int minY;
    private final int height;
    private final int seaLevel;

    protected Terrain(long seed, int minY, int height, int seaLevel) {
        this.seed = seed;
        this.minY = minY;
        this.height = height;
        this.seaLevel = seaLevel;
    }

    public static Terrain of(ResourceKey<Level> dimension, long seed) {
        if (dimension == Level.f_46429_) {
            return new Nether(seed);
        }
        if (dimension == Level.f_46430_) {
            return new End(seed);
        }
        if (dimension == Level.OVERWORLD) {
            return new Overworld(seed);
        }
        throw new IllegalArgumentException("Unknown dimension " + dimension.m_135782_());
    }

    public int minY() {
        return minY;
    }

    /** One above the highest buildable y. */
    public int maxY() {
        return minY + height;
    }

    public int seaLevel() {
        return seaLevel;
    }

    /** The untouched block at a position; air outside the build height. */
    public abstract BlockState blockAt(int x, int y, int z);

    /** The highest y of the column that may hold a block other than air. */
    public abstract int topY(int x, int z);

    /** The heightmap's height of the untouched column. */
    public int height(Heightmap.Types type, int x, int z) {
        for (int y = topY(x, z); y >= minY; y--) {
            if (type.isOpaque(blockAt(x, y, z))) {
                return y + 1;
            }
        }
        return minY;
    }

    /** Smooth value noise in [-1, 1] with features about scale blocks across. */
    protected double noise(long salt, double x, double z, double scale) {
        double gx = x / scale;
        double gz = z / scale;
        int x0 = (int) Math.floor(gx);
        int z0 = (int) Math.floor(gz);
        double fx = smooth(gx - x0);
        double fz = smooth(gz - z0);
        double top = lerp(fx, lattice(salt, x0, z0), lattice(salt, x0 + 1, z0));
        double bottom = lerp(fx, lattice(salt, x0, z0 + 1), lattice(salt, x0 + 1, z0 + 1));
        return lerp(fz, top, bottom);
    }

    private double lattice(long salt, int x, int z) {
        long h = seed * 6364136223846793005L + salt;
        h += x * 0x632BE59BD9B4E019L;
        h ^= h >>> 31;
        h += z * 0x8CB92BA72F3D8DD7L;
        h ^= h >>> 29;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 32;
        return (h >>> 11) / (double) (1L << 52) - 1.0;
    }

    private static double smooth(double t) {
        return t * t * (3 - 2 * t);
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    private static BlockState state(Block block) {
        return block.m_49966_();
    }

    /** y -64..319, sea level 63: grass over three dirt over stone, deepslate under 0, lakes and sandy shores. */
    static final class Overworld extends Terrain {
        Overworld(long seed) {
            super(seed, -64, 384, 63);
        }

        int ground(int x, int z) {
            return (int) Math.round(66 + 5 * noise(1, x, z, 64) + 2 * noise(2, x, z, 20));
        }

        @Override
        public int topY(int x, int z) {
            return Math.max(ground(x, z), seaLevel() - 1);
        }

        /**
         * Columns are solid below the ground line, with no caves, ores or aquifers as in the
         * game's overworld.
         */
        @Override
        public BlockState blockAt(int x, int y, int z) {
            if (y < minY() || y >= maxY()) {
                return state(Blocks.f_50016_);
            }
            int ground = ground(x, z);
            if (y > ground) {
                return state(y < seaLevel() ? Blocks.f_49990_ : Blocks.f_50016_);
            }
            boolean shore = ground <= seaLevel();
            // Bedrock is a single layer; the game's overworld spreads it randomly over its lowest
            // five layers.
            if (y == minY()) {
                return state(Blocks.BEDROCK);
            }
            if (y == ground) {
                return state(shore ? Blocks.f_49992_ : Blocks.f_50440_);
            }
            if (y >= ground - 3) {
                return state(shore ? Blocks.f_49992_ : Blocks.f_50493_);
            }
            // Deepslate begins sharply below y 0, where the game blends stone into deepslate
            // between y 0 and 8.
            return state(y < 0 ? Blocks.DEEPSLATE : Blocks.f_50069_);
        }
    }

    /** y 0..255, sea level 32: netherrack with one wide cavern over a wavy floor, lava in its low parts. */
    static final class Nether extends Terrain {
        Nether(long seed) {
            super(seed, 0, 256, 32);
        }

        int floor(int x, int z) {
            return (int) Math.round(33 + 7 * noise(3, x, z, 40));
        }

        int ceiling(int x, int z) {
            return (int) Math.round(84 + 6 * noise(4, x, z, 50));
        }

        @Override
        public int topY(int x, int z) {
            return 127;
        }

        @Override
        public BlockState blockAt(int x, int y, int z) {
            // Bedrock is only at y 0 and 127; the game's Nether blends bedrock into netherrack
            // over about five layers at both floor and roof.
            if (y == 0 || y == 127) {
                return state(Blocks.BEDROCK);
            }
            if (y < 0 || y > 127) {
                return state(Blocks.f_50016_);
            }
            if (y > floor(x, z) && y < ceiling(x, z)) {
                return state(y < seaLevel() ? Blocks.f_49991_ : Blocks.f_50016_);
            }
            return state(Blocks.f_50134_);
        }
    }

    /** y 0..255: an end stone island about 0 0 with its surface near 60; void beyond. */
    static final class End extends Terrain {
        private static final double RADIUS = 110;

        End(long seed) {
            super(seed, 0, 256, 0);
        }

        int surface(int x, int z) {
            return (int) Math.round(60 + 3 * noise(5, x, z, 30));
        }

        int bottom(int x, int z) {
            // There is one island only; the game's End also has outer islands far from the centre.
            double d = Math.sqrt((double) x * x + (double) z * z) / RADIUS;
            return d >= 1 ? Integer.MAX_VALUE : surface(x, z) - 4 - (int) (40 * (1 - d * d));
        }

        @Override
        public int topY(int x, int z) {
            return bottom(x, z) == Integer.MAX_VALUE ? minY() : surface(x, z);
        }

        @Override
        public BlockState blockAt(int x, int y, int z) {
            return y >= bottom(x, z) && y <= surface(x, z) ? state(Blocks.f_50259_) : state(Blocks.f_50016_);
        }
    }
}
