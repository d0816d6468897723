/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    // Set here, before a subclass's field initializers run, as on a real server.
    private final Server server = Bukkit.getServer();
    /**
     * Plain Logger; Bukkit's PluginLogger prefixes messages with the plug-in name.
     */
    private final Logger logger = Logger.getLogger(((PluginClassLoader) getClass().getClassLoader()).name);
    private FileConfiguration config;

    public JavaPlugin() {
    }

    public Server getServer() {
        return server;
    }

    public Logger getLogger() {
        return logger;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Empty here; Bukkit's getConfig loads config.yml.
            config = new FileConfiguration() {
            };
        }
        return config;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
