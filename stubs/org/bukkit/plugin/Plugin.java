package org.bukkit.plugin;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a plug-in that the server enables and disables.
 */
public interface Plugin {

    String getName();

    default void onEnable() {
    }

    default void onDisable() {
    }
}
