package org.bukkit;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: the sounds of a 1.8 server that the config and the tests name.
 */
public enum Sound {
    DIG_SNOW, CHEST_OPEN
}
