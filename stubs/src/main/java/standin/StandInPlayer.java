/*
 * Stand-in for a player on the stand-in server: a name, an op flag, the permission nodes granted to it
 * and its potion effects, which run out as the server ticks.
 */
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class StandInPlayer implements Player {
    public final String name;
    private final boolean op;
    private final Set<String> nodes;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();

    public StandInPlayer(String name, boolean op, String... nodes) {
        this.name = name;
        this.op = op;
        this.nodes = new HashSet<>(Arrays.asList(nodes));
    }

    void tick() {
        effects.replaceAll((type, effect) -> new PotionEffect(type, effect.getDuration() - 1, effect.getAmplifier()));
        effects.values().removeIf(effect -> effect.getDuration() <= 0);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    @Override
    public boolean hasPermission(String name) {
        // Only granted nodes count. On Bukkit an op also holds any node that is neither set nor
        // registered, since such nodes default to op.
        return nodes.contains(name);
    }

    @Override
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    @Override
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }
}
