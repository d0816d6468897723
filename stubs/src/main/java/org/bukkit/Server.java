/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    PluginManager getPluginManager();

    BukkitScheduler getScheduler();
}
