package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/**
 * Small working replacement for the PlaceholderAPI plug-in, which cannot be had here: the plug-in,
 * added under the name PlaceholderAPI, and its placeholder call.
 */
public final class PlaceholderAPI implements Plugin {

    @Override
    public String getName() {
        return "PlaceholderAPI";
    }

    /** Replaces %player_name% with the player's name. */
    public static String setPlaceholders(Player player, String text) {
        // On a server without the plug-in this class is not there, so the call fails there too.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") == null) {
            throw new NoClassDefFoundError("me/clip/placeholderapi/PlaceholderAPI");
        }
        // Only %player_name% is filled here. The real plug-in fills any placeholder its installed
        // expansions supply.
        return text.replace("%player_name%", player.getName());
    }
}
