/*
 * Stand-in for a Bukkit server (no Minecraft server can be had here). It plays the host's part for one
 * plug-in and no more: it loads the plug-in by its plugin.yml, enables it, lets players join and quit,
 * ticks the scheduler and the players' potion effects, and disables the plug-in, cancelling its tasks and
 * dropping its listeners.
 *
 * Start: java -cp "stubs/target/classes:stubs/target/dependency/*" standin.StandInServer PLUGIN TICKS
 * [name=node,node,...]...  where the node "op" makes that player an op.
 */
package standin;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitScheduler;

public class StandInServer implements Server, PluginManager, BukkitScheduler {
    private final Map<String, Plugin> plugins = new HashMap<>();
    private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final List<StandInPlayer> players = new ArrayList<>();
    private long currentTick;
    private int lastTaskId;

    private static class Task {
        final int id;
        final Plugin plugin;
        final Runnable runnable;
        final long period;
        long nextTick;

        Task(int id, Plugin plugin, Runnable runnable, long nextTick, long period) {
            this.id = id;
            this.plugin = plugin;
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }

    public StandInServer() {
        Bukkit.setServer(this);
    }

    /** Loads the plug-in in a jar or classes folder by its plugin.yml and enables it. */
    public JavaPlugin enable(File file) throws Exception {
        PluginClassLoader loader = new PluginClassLoader(file, getClass().getClassLoader());
        plugins.put(loader.name, loader.plugin);
        loader.plugin.onEnable();
        return loader.plugin;
    }

    public void disable(JavaPlugin plugin) {
        plugin.onDisable();
        tasks.removeIf(task -> task.plugin == plugin);
        listeners.values().removeIf(owner -> owner == plugin);
    }

    public void join(StandInPlayer player) throws Exception {
        players.add(player);
        call(new PlayerJoinEvent(player));
    }

    public void quit(StandInPlayer player) throws Exception {
        players.remove(player);
        call(new PlayerQuitEvent(player, player.name + " left the game"));
    }

    private void call(Object event) throws Exception {
        // Handlers run in registration order; Bukkit orders them by EventPriority.
        for (Listener listener : new ArrayList<>(listeners.keySet())) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void tick() {
        currentTick++;
        for (StandInPlayer player : players) {
            player.tick();
        }
        for (Task task : new ArrayList<>(tasks)) {
            if (task.nextTick <= currentTick) {
                task.nextTick += task.period;
                task.runnable.run();
            }
        }
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        // No enabled check here; Bukkit's registerEvents throws IllegalPluginAccessException for a
        // disabled plug-in.
        listeners.put(listener, plugin);
    }

    @Override
    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    @Override
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        // Only null is refused here; Bukkit's scheduler also throws IllegalPluginAccessException
        // for a plug-in that is not enabled.
        if (plugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        tasks.add(new Task(++lastTaskId, plugin, task, currentTick + delay, period));
        return lastTaskId;
    }

    @Override
    public void cancelTask(int taskId) {
        tasks.removeIf(task -> task.id == taskId);
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%n");
        StandInServer server = new StandInServer();
        JavaPlugin plugin = server.enable(new File(args[0]));
        for (int i = 2; i < args.length; i++) {
            String[] nameAndNodes = args[i].split("=", 2);
            List<String> nodes = new ArrayList<>(Arrays.asList(nameAndNodes[1].split(",")));
            server.join(new StandInPlayer(nameAndNodes[0], nodes.remove("op"), nodes.toArray(new String[0])));
        }
        for (long tick = Long.parseLong(args[1]); tick > 0; tick--) {
            server.tick();
        }
        for (StandInPlayer player : server.players) {
            System.out.println(player.name + (player.isOp() ? " (op):" : ":"));
            for (PotionEffect effect : player.getActivePotionEffects()) {
                System.out.println("  " + effect.getType().getName() + " amplifier " + effect.getAmplifier()
                        + ", " + effect.getDuration() + " ticks left");
            }
        }
        server.disable(plugin);
    }
}
