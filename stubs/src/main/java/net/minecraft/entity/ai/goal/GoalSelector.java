// Stand-in for Minecraft (host): a mob's goals by priority; each tick the first that can run starts.
package net.minecraft.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoalSelector {
    public final Map<Goal, Integer> goals = new LinkedHashMap<>();

    public void func_75776_a(int priority, Goal goal) {
        goals.put(goal, priority);
    }

    /** Host-only: lower numbers are tried first. */
    public void tick() {
        goals.entrySet().stream().sorted(Map.Entry.comparingByValue()).map(Map.Entry::getKey)
                .filter(Goal::shouldExecute).findFirst().ifPresent(Goal::start);
    }
}
