// The stand-in's launcher: plays the game's part, loading the mod and running the data and place commands.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.WorldgenRandom;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.structure.BoundingBox;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructurePiece;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class Launcher {
    public static final Path CONFIG_DIR = Path.of("run", "config");
    public static final Path DATA_DIR = Path.of("src", "generated", "resources");

    private static Launcher instance;

    private final Path classes;
    private final EventBus modBus = new EventBus();
    private final EventBus forgeBus = new EventBus();
    private final Object mod;

    private Launcher(Path classes, Class<?> modClass, List<Class<?>> subscribers) {
        this.classes = classes;
        String modId = modClass.getAnnotation(Mod.class).value();
        ModLoadingContext.get().setActiveModId(modId);
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modBus));
        try {
            this.mod = modClass.getConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot construct mod " + modClass.getName(), e);
        }
        for (Class<?> subscriber : subscribers) {
            Mod.EventBusSubscriber info = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
            // The sides listed on the annotation are ignored here, so client-only subscribers are
            // registered too; FML registers them only on the matching side.
            if (info.modid().isEmpty() || info.modid().equals(modId)) {
                (info.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(subscriber);
            }
        }
        for (Registry<?> registry : BuiltInRegistries.f_257047_) {
            modBus.post(new RegisterEvent(registry));
        }
    }

    /** Loads the mod once per JVM, as FML does: scan, checks against mods.toml, construction, registry events. */
    public static synchronized Launcher start() {
        if (instance == null) {
            Path classes = classesRoot();
            List<Class<?>> mods = new ArrayList<>();
            List<Class<?>> subscribers = new ArrayList<>();
            for (Class<?> type : scan(classes)) {
                if (type.isAnnotationPresent(Mod.class)) {
                    mods.add(type);
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
            // FML loads any number of mods; this stub insists on exactly one @Mod class among the
            // scanned classes.
            if (mods.size() != 1) {
                throw new IllegalStateException("Expected one @Mod class in " + classes + ", found " + mods);
            }
            String modId = mods.get(0).getAnnotation(Mod.class).value();
            if (!declaredModIds().contains(modId)) {
                throw new IllegalStateException("Mod " + modId + " is not declared in META-INF/mods.toml");
            }
            instance = new Launcher(classes, mods.get(0), subscribers);
        }
        return instance;
    }

    private static Path classesRoot() {
        try {
            return Path.of(Launcher.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The compiled classes outside the stand-in, loaded without running their static initialisers. */
    private static List<Class<?>> scan(Path root) {
        try (Stream<Path> files = Files.walk(root)) {
            List<Class<?>> out = new ArrayList<>();
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                name = name.substring(0, name.length() - ".class".length());
                if (!name.matches("(net\\.minecraft|net\\.minecraftforge|com\\.mojang|standin)\\..*")) {
                    out.add(Class.forName(name, false, Launcher.class.getClassLoader()));
                }
            }
            return out;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> declaredModIds() {
        try (InputStream in = Launcher.class.getResourceAsStream("/META-INF/mods.toml")) {
            if (in == null) {
                throw new IllegalStateException("META-INF/mods.toml is missing");
            }
            Config toml = TomlFormat.instance().createParser().parse(in);
            List<Config> mods = toml.getOrElse("mods", List.of());
            return mods.stream().map(m -> m.<String>get("modId")).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Object mod() {
        return mod;
    }

    /** Loads every config the mod registered from the directory: written when missing, corrected when wrong. */
    public void loadConfigs(Path dir) {
        // Every config is read from this one directory; FML loads server configs per world from
        // the world's serverconfig folder, and client configs only on the client.
        for (ModConfig config : ModLoadingContext.get().getConfigs()) {
            ConfigLoader.load(config, dir);
        }
    }

    /** Fires the creative tab event once for each vanilla tab; the items each tab was given. */
    public Map<ResourceKey<CreativeModeTab>, List<Item>> buildCreativeTabs() {
        Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
        for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) {
            BuildCreativeModeTabContentsEvent event = new BuildCreativeModeTabContentsEvent(tab);
            modBus.post(event);
            tabs.put(tab, event.getEntries());
        }
        return tabs;
    }

    /** The data run: every provider the mod adds for server and client data, writing under the directory. */
    public List<Path> runData(Path out, ExistingFileHelper helper) {
        DataGenerator generator = new DataGenerator(out);
        // The server and client flags are both fixed to true; in the game's data run they follow
        // the --server and --client arguments.
        modBus.post(new GatherDataEvent(generator, helper, CompletableFuture.completedFuture(VanillaRegistries.createLookup()),
                true, true));
        return generator.run();
    }

    /** Resources are looked up where the build copied the mod's resources. */
    public ExistingFileHelper existingFileHelper() {
        // Only the build output is searched for existing files; the game's helper also knows the
        // vanilla resources and any --existing folders.
        return new ExistingFileHelper(List.of(classes));
    }

    /** The outcome of a place command: whether it placed, where, the level it built, and for structures the NBT check. */
    public record Placement(boolean placed, BlockPos position, TestLevel level, List<StructurePiece> pieces, Boolean reloadedSame) {
        public String report() {
            if (!placed) {
                return "Failed to place " + (reloadedSame == null ? "feature" : "structure");
            }
            String out = "Placed at " + position.m_123341_() + " " + position.m_123342_() + " " + position.m_123343_()
                    + " in " + level.m_6018_().m_46472_().m_135782_() + "\n" + level.report();
            return reloadedSame == null ? out : out + "Pieces loaded back from NBT build the same blocks: "
                    + (reloadedSame ? "yes" : "no") + "\n";
        }
    }

    private static JsonElement readData(Path dataDir, ResourceLocation id, String registryDir) {
        Path file = dataDir.resolve("data").resolve(id.m_135827_()).resolve(registryDir).resolve(id.m_135815_() + ".json");
        try {
            return JsonParser.parseString(Files.readString(file));
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + file + " (run the data command first)", e);
        }
    }

    /** The game's /place feature: decodes the configured feature and places it at the surface of x, z. */
    public Placement placeFeature(Path dataDir, ResourceLocation id, ResourceKey<Level> dimension, int x, int z, long seed) {
        ConfiguredFeature<?, ?> feature = ConfiguredFeature.DIRECT_CODEC.parse(readData(dataDir, id, "worldgen/configured_feature"))
                .getOrThrow();
        TestLevel level = new TestLevel(dimension, seed);
        // The game's /place feature uses the position it is given; here the feature always goes at
        // the world-surface height of x, z, with a random made from the seed instead of the
        // level's random.
        BlockPos origin = new BlockPos(x, level.m_6924_(Heightmap.Types.WORLD_SURFACE_WG, x, z), z);
        boolean placed = feature.place(level, new TestChunkGenerator(level.terrain()), RandomSource.m_216335_(seed), origin);
        return new Placement(placed, origin, placed ? level : null, List.of(), null);
    }

    /**
     * The game's /place structure: the generation point search for the chunk of x, z, then every chunk the
     * pieces reach built in turn; then the pieces saved to NBT, loaded back and built into a fresh level.
     */
    public Placement placeStructure(Path dataDir, ResourceLocation id, ResourceKey<Level> dimension, int x, int z, long seed) {
        Structure structure = Structure.DIRECT_CODEC.parse(readData(dataDir, id, "worldgen/structure")).getOrThrow();
        TestLevel level = new TestLevel(dimension, seed);
        TestChunkGenerator generator = new TestChunkGenerator(level.terrain());
        ChunkPos chunk = new ChunkPos(new BlockPos(x, 0, z));
        WorldgenRandom random = new WorldgenRandom(0);
        random.setLargeFeatureSeed(seed, chunk.f_45578_, chunk.f_45579_);
        // The generation point search is called directly, not through the game's
        // Structure.generate and a StructureStart.
        Optional<Structure.GenerationStub> stub = structure.m_214086_(new Structure.GenerationContext(generator,
                new RandomState(seed), random, chunk, level));
        if (stub.isEmpty()) {
            return new Placement(false, null, level, List.of(), false);
        }
        StructurePiecesBuilder builder = new StructurePiecesBuilder();
        stub.get().generator().accept(builder);
        List<StructurePiece> pieces = builder.build();
        build(level, generator, pieces, seed);

        StructurePieceSerializationContext context = new StructurePieceSerializationContext();
        List<StructurePiece> loaded = new ArrayList<>();
        for (StructurePiece piece : pieces) {
            CompoundTag tag = piece.createTag(context);
            loaded.add(BuiltInRegistries.STRUCTURE_PIECE.get(new ResourceLocation(tag.m_128461_("id"))).load(context, tag));
        }
        TestLevel reloaded = new TestLevel(dimension, seed);
        build(reloaded, generator, loaded, seed);
        return new Placement(true, stub.get().position(), level, pieces, reloaded.changes().equals(level.changes()));
    }

    /** Post-processes each chunk the pieces' boxes touch, one chunk box at a time, as chunks generate. */
    public static void build(TestLevel level, TestChunkGenerator generator, List<StructurePiece> pieces, long seed) {
        int minX = Integer.MAX_VALUE, minZ = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxZ = Integer.MIN_VALUE, minY = Integer.MAX_VALUE;
        for (StructurePiece piece : pieces) {
            BoundingBox box = piece.getBoundingBox();
            minX = Math.min(minX, box.m_162395_());
            minZ = Math.min(minZ, box.m_162398_());
            maxX = Math.max(maxX, box.m_162399_());
            maxZ = Math.max(maxZ, box.m_162401_());
            minY = Math.min(minY, box.m_162396_());
        }
        BlockPos pivot = new BlockPos((minX + maxX) / 2, minY, (minZ + maxZ) / 2);
        for (int cx = minX >> 4; cx <= maxX >> 4; cx++) {
            for (int cz = minZ >> 4; cz <= maxZ >> 4; cz++) {
                ChunkPos chunk = new ChunkPos(cx, cz);
                BoundingBox chunkBox = new BoundingBox(chunk.m_45604_(), level.m_141937_(), chunk.m_45605_(),
                        chunk.getMaxBlockX(), level.m_151558_() - 1, chunk.getMaxBlockZ());
                // Only the pieces' post-processing runs per chunk; the game's
                // StructureStart.placeInChunk also calls the structure's afterPlace after the
                // pieces, which never happens here.
                for (StructurePiece piece : pieces) {
                    if (piece.getBoundingBox().intersects(chunkBox)) {
                        // Each chunk gets a random seeded from the seed and the chunk position,
                        // and a null structure manager; the game passes the level's random and its
                        // real structure manager.
                        piece.m_213694_(level, null, generator, RandomSource.m_216335_(seed ^ BlockPos.asLong(cx, 0, cz)),
                                chunkBox, chunk, pivot);
                    }
                }
            }
        }
    }

    private static ResourceKey<Level> dimension(String name) {
        return switch (name) {
            case "overworld" -> Level.OVERWORLD;
            case "the_nether" -> Level.f_46429_;
            case "the_end" -> Level.f_46430_;
            default -> throw new IllegalArgumentException("Unknown dimension: " + name);
        };
    }

    public static void main(String[] args) {
        Launcher launcher = start();
        launcher.loadConfigs(CONFIG_DIR);
        launcher.buildCreativeTabs().forEach((tab, items) -> System.out.println("Creative tab " + tab.m_135782_() + ": "
                + (items.isEmpty() ? "(none)" : items.stream().map(Item::toString).collect(Collectors.joining(", ")))));
        if (args.length == 0) {
            System.out.println("Commands: data [dir] | place feature|structure <ns:name> [dimension] [x z] [seed]");
            return;
        }
        switch (args[0]) {
            case "data" -> {
                Path out = args.length > 1 ? Path.of(args[1]) : DATA_DIR;
                for (Path file : launcher.runData(out, launcher.existingFileHelper())) {
                    System.out.println("Wrote " + file);
                }
            }
            case "place" -> {
                if (args.length < 3 || !(args[1].equals("feature") || args[1].equals("structure"))) {
                    throw new IllegalArgumentException("Usage: place feature|structure <ns:name> [dimension] [x z] [seed]");
                }
                ResourceLocation id = new ResourceLocation(args[2]);
                ResourceKey<Level> dimension = dimension(args.length > 3 ? args[3] : "overworld");
                int x = args.length > 5 ? Integer.parseInt(args[4]) : 0;
                int z = args.length > 5 ? Integer.parseInt(args[5]) : 0;
                long seed = args.length > 6 ? Long.parseLong(args[6]) : 1L;
                Placement placement = args[1].equals("feature")
                        ? launcher.placeFeature(DATA_DIR, id, dimension, x, z, seed)
                        : launcher.placeStructure(DATA_DIR, id, dimension, x, z, seed);
                System.out.print(placement.report().endsWith("\n") ? placement.report() : placement.report() + "\n");
            }
            default -> throw new IllegalArgumentException("Unknown command: " + String.join(" ", args));
        }
    }
}
