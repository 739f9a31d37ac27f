package net.quasanex.wardenmod;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The class Forge starts. It picks the proxy for the side, hands the entity register to the mod
 * bus and runs the proxy's registration at common setup.
 */
@Mod("wardenmod")
public class WardenMod {
    public static WardenMod instance;
    private final CommonProxy proxy = DistExecutor.unsafeRunForDist(() -> ClientProxy::new, () -> CommonProxy::new);

    public WardenMod() {
        instance = this;
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        CommonProxy.ENTITIES.register(bus);
        bus.register(this);
    }

    @SubscribeEvent
    public void setup(FMLCommonSetupEvent event) {
        proxy.register();
    }
}
