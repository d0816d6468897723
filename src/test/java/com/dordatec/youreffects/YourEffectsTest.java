package com.dordatec.youreffects;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;
import standin.StandInServer;

/** Runs the plug-in as the stand-in server loads it from the build's own plugin.yml and classes. */
class YourEffectsTest {
    private final StandInServer server = new StandInServer();
    private final List<String> logged = new ArrayList<>();
    /**
     * This must be the plug-in's name from plugin.yml, which JavaPlugin passes to
     * Logger.getLogger; otherwise this handler sees none of the plug-in's messages.
     */
    private final Logger logger = Logger.getLogger("YourEffects");
    private JavaPlugin plugin;

    @BeforeEach
    void enable() throws Exception {
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        // The plug-in is enabled only after the handler is attached, so the loading message is
        // caught.
        plugin = server.enable(new File("target/classes"));
    }

    private StandInPlayer join(boolean op, String... nodes) throws Exception {
        StandInPlayer player = new StandInPlayer("player", op, nodes);
        server.join(player);
        return player;
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** Each running effect as "TYPE amplifier/ticks left". */
    private static Map<String, String> effects(StandInPlayer player) {
        // A TreeMap keeps the types in name order, so the compared string does not depend on the
        // order in which effects were added.
        Map<String, String> effects = new TreeMap<>();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            effects.put(effect.getType().getName(), effect.getAmplifier() + "/" + effect.getDuration());
        }
        return effects;
    }

    @Test
    void enabledByItsPluginYmlItGivesEffectsAndDisabledItsTasksStop() throws Exception {
        StandInPlayer player = join(false, "youreffects.speed");
        tick(10);
        assertEquals("{SPEED=10/200}", effects(player).toString());
        assertEquals("[YourEffects] Loading plugin...", logged.get(0));

        server.disable(plugin);
        // With its tasks gone, nothing renews the 200 ticks given at tick 10, so 200 ticks of
        // countdown empty the map.
        tick(200);
        assertEquals("{}", effects(player).toString());
        assertEquals("[YourEffects] Disabling plugin...", logged.get(1));
    }

    @Test
    void joiningPlayerGetsItsEffectsFromTick10AndKeepsThemUntilItQuits() throws Exception {
        StandInPlayer player = join(false, "youreffects.speed.2", "youreffects.jump");
        tick(9);
        assertEquals("{}", effects(player).toString());
        tick(1);
        assertEquals("{JUMP=10/200, SPEED=2/200}", effects(player).toString());
        // At tick 500 the effects show 190 ticks left, so they were last renewed at tick 490 and
        // not since.
        tick(490);
        assertEquals("{JUMP=10/190, SPEED=2/190}", effects(player).toString());

        server.quit(player);
        StandInPlayer rejoined = join(false, "youreffects.speed.2", "youreffects.jump");
        // The player who quit is off the server's player list, so its effects neither renew nor
        // count down. The rejoined player is renewed like any other and shows 190 at tick 700.
        tick(200);
        assertEquals("{JUMP=10/190, SPEED=2/190}", effects(player).toString(), "no task renews the player who quit");
        assertEquals("{JUMP=10/190, SPEED=2/190}", effects(rejoined).toString());
    }

    @Test
    void nodesChooseTheAmplifierAndOpsGetNothing() throws Exception {
        StandInPlayer highest = join(false, "youreffects.speed.3", "youreffects.speed.7");
        StandInPlayer plain = join(false, "youreffects.speed.5", "youreffects.speed");
        StandInPlayer matchAtOne = join(false, "youreffects.absorption.1", "youreffects.blindness.5");
        StandInPlayer outOfRange = join(false, "youreffects.speed.0", "youreffects.speed.101");
        StandInPlayer op = join(true, "youreffects.speed");
        // Of several amplifier nodes the highest wins (7), and a bare node gives 10 even beside
        // speed.5. Amplifiers 0 and 101 give nothing, and an op gets nothing despite holding the
        // node.
        tick(10);
        assertEquals("{SPEED=7/200}", effects(highest).toString());
        assertEquals("{SPEED=10/200}", effects(plain).toString());
        assertEquals("{ABSORPTION=1/200, BLINDNESS=5/200}", effects(matchAtOne).toString());
        assertTrue(effects(outOfRange).isEmpty());
        assertTrue(effects(op).isEmpty());
    }
}
