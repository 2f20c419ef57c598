package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a player. It keeps what it was sent and played, so that a run can show it.
 */
public class Player implements HumanEntity {

    public final List<String> messages = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();
    private final String name;
    private final Location location;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * Only recorded here. Bukkit sends the message to the player.
     */
    public void sendMessage(String message) {
        messages.add(message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        sounds.add(sound + " at " + location + " volume " + volume + " pitch " + pitch);
    }
}
