package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: the base of a plug-in's main class. Its name comes from plugin.yml while it is
 * constructed, as the server's class loader arranges, and its config is plugins/<name>/config.yml.
 */
public abstract class JavaPlugin implements Plugin {

    private final String name = (String) PluginManager.description().get("name");
    private final File configFile = new File(new File("plugins", name), "config.yml");
    private FileConfiguration config;

    /** The loaded instance of the plug-in's main class. */
    public static <T extends JavaPlugin> T getPlugin(Class<T> clazz) {
        for (Plugin plugin : Bukkit.getPluginManager().getPlugins()) {
            if (clazz.isInstance(plugin)) {
                return clazz.cast(plugin);
            }
        }
        throw new IllegalStateException(clazz.getName() + " is not loaded");
    }

    @Override
    public String getName() {
        return name;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            // Reads only the disk file, unlike Bukkit, which also takes defaults from the jar's
            // own config.yml.
            config = FileConfiguration.load(configFile);
        }
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Could not save config to " + configFile, e);
        }
    }

    public Logger getLogger() {
        return Logger.getLogger(name);
    }

    public Server getServer() {
        return Bukkit.getServer();
    }
}
