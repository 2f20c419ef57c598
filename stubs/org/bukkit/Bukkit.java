package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: the running server, as plug-ins reach it.
 */
public final class Bukkit {

    private static Server server = new Server();

    private Bukkit() {
    }

    /** Starts a fresh server with no plug-ins, services or listeners: the host's part. */
    public static Server newServer() {
        server = new Server();
        return server;
    }

    public static Server getServer() {
        return server;
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static ServicesManager getServicesManager() {
        return server.getServicesManager();
    }
}
