package org.bukkit.event;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a class whose @EventHandler methods the server calls.
 */
public interface Listener {
}
