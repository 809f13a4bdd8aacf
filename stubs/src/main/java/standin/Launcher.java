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
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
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
        modBus.post(new GatherDataEvent(generator, helper, CompletableFuture.completedFuture(VanillaRegistries.createLookup()),
                true, true));
        return generator.run();
    }

    /** Resources are looked up where the build copied the mod's resources. */
    public ExistingFileHelper existingFileHelper() {
        return new ExistingFileHelper(List.of(classes));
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
            default -> throw new IllegalArgumentException("Unknown command: " + String.join(" ", args));
        }
    }
}
