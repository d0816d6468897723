/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit.potion;

/**
 * No lookup such as getByName here, unlike Bukkit's PotionEffectType.
 */
public abstract class PotionEffectType {
    public static final PotionEffectType ABSORPTION = named("ABSORPTION");
    public static final PotionEffectType BLINDNESS = named("BLINDNESS");
    public static final PotionEffectType CONFUSION = named("CONFUSION");
    public static final PotionEffectType DAMAGE_RESISTANCE = named("DAMAGE_RESISTANCE");
    public static final PotionEffectType FAST_DIGGING = named("FAST_DIGGING");
    public static final PotionEffectType FIRE_RESISTANCE = named("FIRE_RESISTANCE");
    public static final PotionEffectType GLOWING = named("GLOWING");
    public static final PotionEffectType HARM = named("HARM");
    public static final PotionEffectType HEAL = named("HEAL");
    public static final PotionEffectType HEALTH_BOOST = named("HEALTH_BOOST");
    public static final PotionEffectType HUNGER = named("HUNGER");
    public static final PotionEffectType INCREASE_DAMAGE = named("INCREASE_DAMAGE");
    public static final PotionEffectType INVISIBILITY = named("INVISIBILITY");
    public static final PotionEffectType JUMP = named("JUMP");
    public static final PotionEffectType LEVITATION = named("LEVITATION");
    public static final PotionEffectType LUCK = named("LUCK");
    public static final PotionEffectType NIGHT_VISION = named("NIGHT_VISION");
    public static final PotionEffectType POISON = named("POISON");
    public static final PotionEffectType REGENERATION = named("REGENERATION");
    public static final PotionEffectType SATURATION = named("SATURATION");
    public static final PotionEffectType SLOW = named("SLOW");
    public static final PotionEffectType SLOW_DIGGING = named("SLOW_DIGGING");
    public static final PotionEffectType SPEED = named("SPEED");
    public static final PotionEffectType UNLUCK = named("UNLUCK");
    public static final PotionEffectType WATER_BREATHING = named("WATER_BREATHING");
    public static final PotionEffectType WEAKNESS = named("WEAKNESS");
    public static final PotionEffectType WITHER = named("WITHER");

    private final String name;

    private PotionEffectType(String name) {
        this.name = name;
    }

    private static PotionEffectType named(String name) {
        return new PotionEffectType(name) {
        };
    }

    public String getName() {
        return name;
    }
}
