// Stand-in for Forge's mod loader (host): loads a mod as Forge does, in the order Forge does it.
package standin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;

public class Loader {
    private static final List<IForgeRegistry<?>> REGISTRIES = Arrays.asList(ForgeRegistries.BLOCKS, ForgeRegistries.SOUND_EVENTS, ForgeRegistries.ENTITIES);

    /**
     * Sets the side, subscribes the mod's @Mod.EventBusSubscriber classes, constructs the @Mod
     * class, posts the registry events, fills the @ObjectHolder fields and posts common setup.
     * A game loads its mods once: a second call does nothing.
     */
    public static void load(Class<?> modClass, Dist dist) throws Exception {
        if (FMLEnvironment.dist != null) {
            return;
        }
        FMLEnvironment.dist = dist;
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        List<Class<?>> classes = scan(modClass);
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            // Unlike Forge, which subscribes a class only when its value() sides include the
            // current dist, this stub ignores value() and subscribes every annotated class in the
            // mod's package.
            if (subscriber != null) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
            }
        }
        modClass.getConstructor().newInstance();
        for (IForgeRegistry<?> registry : REGISTRIES) {
            modBus.post(new RegistryEvent.Register<>(registry));
        }
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                ObjectHolder holder = field.getAnnotation(ObjectHolder.class);
                if (holder != null && Modifier.isStatic(field.getModifiers())) {
                    field.set(null, registryFor(field.getType()).getValue(new ResourceLocation(holder.value())));
                }
            }
        }
        modBus.post(new FMLCommonSetupEvent());
    }

    private static IForgeRegistry<?> registryFor(Class<?> type) {
        return REGISTRIES.stream().filter(r -> r.getRegistrySuperType().isAssignableFrom(type)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no registry holds " + type.getName()));
    }

    /** The classes in the mod class's package, as Forge scans a mod's files. */
    private static List<Class<?>> scan(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        String pkg = modClass.getPackage().getName();
        Path root = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.list(root.resolve(pkg.replace('.', '/')))) {
            for (Path file : (Iterable<Path>) files.sorted()::iterator) {
                String name = file.getFileName().toString();
                if (name.endsWith(".class")) {
                    classes.add(Class.forName(pkg + "." + name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
                }
            }
        }
        return classes;
    }
}
