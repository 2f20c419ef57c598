/*
 * Plugin entry point that refuses to run without BedWars1058, writes default config keys and
 * registers the pickup and click listeners. The static plugin() accessor lets both listeners read
 * the live config on every event.
 */
package com.elviVio.resources;

import com.elviVio.listeners.onClick;
import com.elviVio.listeners.onPick;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import java.util.Arrays;

public final class main extends JavaPlugin {

    /**
     * Returns the instance the server loaded for this class; the listeners call this on each event
     * instead of holding a reference.
     */
    public static main plugin() {
        return getPlugin(main.class);
    }


    FileConfiguration config = getConfig();

    @Override
    public void onEnable() {
        // Disabling and returning here keeps the listeners from being constructed, since their
        // fields require the BedWars service.
        if (Bukkit.getPluginManager().getPlugin("BedWars1058") == null) {
            getLogger().severe("BedWars1058 was not found. Disabling...");
            Bukkit.getPluginManager().disablePlugin(this);
            return;
        }

        // Seed entries for the disabled lists, written only when those keys are absent.
        String[] list = {"disabled-arena-1", "disabled-arena-2"};
        String[] list2 = {"disabled-group-1", "disabled-group-2"};

        //configuration creation
        config.addDefault("message.pickup-message", "&aBlocks from %blockColor% team picked, changed to team color.");
        config.addDefault("message.loot-message", "&aBlocks from %blockColor% team clicked, changed to team color");
        config.addDefault("message.enable-message", true);
        config.addDefault("sound", "DIG_SNOW");
        config.addDefault("disabled-arenas", Arrays.asList(list));
        config.addDefault("disabled-groups", Arrays.asList(list2));
        // Copies defaults into the config so saveConfig writes missing keys while keeping values
        // already set.
        config.options().copyDefaults(true);
        saveConfig();

        //Listeners starter
        getServer().getPluginManager().registerEvents(new onPick(), this);
        getServer().getPluginManager().registerEvents(new onClick(), this);
        getLogger().info("Color Changer successfully enabled!");
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
        getLogger().info("Shutted down all listeners. Successfully disabled.");
    }
}
