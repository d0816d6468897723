/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit.configuration.file;

public abstract class FileConfiguration {
}
