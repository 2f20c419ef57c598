package org.bukkit.inventory;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: an inventory; a chest's title on a 1.8 server is "container.chest".
 */
public class Inventory {

    private final String title;

    public Inventory(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
