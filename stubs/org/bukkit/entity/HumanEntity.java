package org.bukkit.entity;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a human in the world, such as a player.
 */
public interface HumanEntity {

    String getName();
}
