package org.bukkit.event;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: something that happens on the server.
 */
public abstract class Event {
}
