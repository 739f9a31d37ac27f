/*
 * Keeps, for every player, the last seen position and a smoothed step distance in two static maps
 * keyed by the player's world flag and id. Each living update for a player stores the new position
 * and, from its second update on, blends the latest step into lastSpeed. Breaking a block sets an
 * already tracked player's value to 1. WardenEntity reads lastSpeed when it picks targets.
 */
package net.quasanex.wardenmod;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid="wardenmod")
public class EventBus {
	public static Map<String, Vector3d> positionLog = new ConcurrentHashMap<String, Vector3d>();
	public static Map<String, Double> lastSpeed = new ConcurrentHashMap<String, Double>();

	@SubscribeEvent
	public static void onPlayerUpdateEvent(LivingEvent.LivingUpdateEvent evt) {
		if (evt.getEntityLiving() instanceof PlayerEntity) {
			PlayerEntity pe = (PlayerEntity)evt.getEntityLiving();
			Vector3d position = pe.func_213303_ch();
			// The key is field_72995_K, a colon, then func_110124_au's string, so the same player
			// can hold two entries, one for each value of that flag.
			String key = pe.field_70170_p.field_72995_K+":"+pe.func_110124_au().toString();
			if (positionLog.containsKey(key)) {
				Vector3d lastPosition = positionLog.get(key);
				// Seed used only while no smoothed value exists yet for this key.
				double thisLastSpeed = lastPosition.func_72438_d(position);
				if (lastSpeed.containsKey(key)) {
					thisLastSpeed = lastSpeed.get(key);
				}
				// smoothed movement per tick
				lastSpeed.put(key, MathHelper.func_219803_d(0.1,thisLastSpeed,lastPosition.func_72438_d(position)));
			}
			// Stored after the speed update, so the next tick measures against this tick's
			// position; on a player's first update only this line runs and no lastSpeed entry
			// exists.
			positionLog.put(key, position);
		}
	}

	@SubscribeEvent
	public static void onPlayerBreakBlock(BlockEvent.BreakEvent evt) {
		PlayerEntity pe = evt.getPlayer();
		if (pe != null) {
			String key = pe.field_70170_p.field_72995_K+":"+pe.func_110124_au().toString();
			if (lastSpeed.containsKey(key)) {
				// Only existing entries are bumped, so a break never creates one; 1 is far above
				// the 0.1 movement threshold WardenEntity checks.
				lastSpeed.put(key, 1D);
			}
		}
	}
}
