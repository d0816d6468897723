/*
 * Stand-in for the class loader of a Bukkit server (none can be had here), used by the stand-in server:
 * it reads plugin.yml from a plug-in jar or classes folder, loads the plug-in's own classes before its
 * parent's and creates the main class, which takes its name from this loader in JavaPlugin's constructor.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginClassLoader extends URLClassLoader {
    public final String name;
    public final JavaPlugin plugin;

    public PluginClassLoader(File file, ClassLoader parent) throws Exception {
        super(new URL[] {file.toURI().toURL()}, parent);
        Map<String, Object> description;
        // No check here for a missing plugin.yml, name or main; Bukkit rejects such a plug-in with
        // InvalidDescriptionException.
        try (InputStream in = findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        name = (String) description.get("name");
        plugin = (JavaPlugin) loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
    }

    @Override
    protected Class<?> loadClass(String className, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(className)) {
            Class<?> loaded = findLoadedClass(className);
            if (loaded != null) {
                return loaded;
            }
            try {
                return findClass(className);
            } catch (ClassNotFoundException notInPlugin) {
                return super.loadClass(className, resolve);
            }
        }
    }
}
