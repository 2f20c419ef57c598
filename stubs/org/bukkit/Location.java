package org.bukkit;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a place in the world.
 */
public class Location {

    private final double x;
    private final double y;
    private final double z;

    public Location(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() {
        return x + "," + y + "," + z;
    }
}
