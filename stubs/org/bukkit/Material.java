package org.bukkit;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: the item types that the listeners and the example use.
 */
public enum Material {
    STONE, WOOL, STAINED_CLAY, STAINED_GLASS
}
