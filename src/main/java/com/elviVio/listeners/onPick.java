/*
 * Applies the same recoloring as the click listener to wool, stained clay and stained glass items
 * picked up from the ground by a BedWars1058 arena player. The item's data value is compared with
 * the team color's value, then rewritten to it; when messages are enabled and the values differed,
 * the pickup message is sent with the color placeholders filled in. Config values are read from
 * main on every pickup by a player in an arena, and the disabled arena and group lists end
 * handling early. Unlike the click handler, this path sends only the message.
 */
package com.elviVio.listeners;

import com.andrei1058.bedwars.api.BedWars;
import com.andrei1058.bedwars.api.arena.team.TeamColor;
import com.elviVio.resources.main;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

import java.util.List;

public class onPick implements Listener {

    /**
     * Looked up at construction time, so main must register this listener only after BedWars1058
     * is confirmed loaded; getRegistration returns null when no provider exists.
     */
    BedWars teamAssign = Bukkit.getServicesManager().getRegistration(BedWars.class).getProvider();

    //CheckStart
    @EventHandler
    public void PlayerPickupItemEvent(PlayerPickupItemEvent event) {
        Player player = event.getPlayer();
        // Pickups by players outside any arena are ignored entirely.
        if (teamAssign.getArenaUtil().isPlaying(player)) {

            short blockColor = 0;
            // Captured before any change so the comparison reflects the dropped item's original
            // value.
            short eventColor = event.getItem().getItemStack().getDurability();
            String currentArena = String.valueOf(teamAssign.getArenaUtil().getArenaByPlayer(player).getArenaName());
            String currentGroup = String.valueOf(teamAssign.getArenaUtil().getArenaByPlayer(player).getGroup());

            Boolean sameColor = true;

            Sound.valueOf(main.plugin().getConfig().getString("sound"));

            String message = main.plugin().getConfig().getString("message.pickup-message");
            Boolean enable = main.plugin().getConfig().getBoolean("message.enable-message");

            // Team color drives both switches below; the player is assumed to have a team, since
            // the arena was found for them.
            TeamColor teamAssignColor = teamAssign.getArenaUtil().getArenaByPlayer(player).getTeam(player).getColor();


            // Only the material is kept here; the durability is rewritten on the item's stack
            // itself further down.
            Material material = event.getItem().getItemStack().getType();

            List<String> disabledArenas = (List<String>) main.plugin().getConfig().getList("disabled-arenas");
            List<String> disabledGroups = (List<String>) main.plugin().getConfig().getList("disabled-groups");

            // Arena and group names must match a list entry exactly, including case, for the
            // pickup to be skipped.
            if (disabledArenas.contains(currentArena)) {
                return;
            }
            if (disabledGroups.contains(currentGroup)) {
                return;
            }


            // Used only if the team color matches none of the switch cases.
            String woolColor = "Red";
            String woolColorF = "&cRed";


            // Any other material is picked up unchanged and produces no message.
            if (material == Material.WOOL || material == Material.STAINED_CLAY || material == Material.STAINED_GLASS) {

                //block check
                switch (teamAssignColor) {
                    // Maps the ten listed team colors to values, e.g. GREEN gives 5; an unlisted
                    // color leaves blockColor at 0.
                    case RED:
                        blockColor = 14;
                        break;
                    case BLUE:
                        blockColor = 11;
                        break;
                    case YELLOW:
                        blockColor = 4;
                        break;
                    case GREEN:
                        blockColor = 5;
                        break;
                    case AQUA:
                        blockColor = 3;
                        break;
                    case WHITE:
                        blockColor = 0;
                        break;
                    case PINK:
                        blockColor = 6;
                        break;
                    case GRAY:
                        blockColor = 8;
                        break;
                    case DARK_GREEN:
                        blockColor = 13;
                        break;
                    case DARK_GRAY:
                        blockColor = 7;
                        break;
                }
                // Picking up value-14 wool as a YELLOW player gives 4 != 14, so sameColor is
                // false; wool already at 4 yields true and no message.
                if (blockColor != eventColor) {
                    sameColor = false;
                } else {
                    sameColor = true;
                }

                //Color change
                switch (teamAssignColor) {
                    // Writes the same values as the first switch onto the picked-up stack and sets
                    // the color name for the message.
                    case RED:
                        event.getItem().getItemStack().setDurability((short) 14);
                        woolColor = "Red";
                        woolColorF = "&cRed";
                        break;
                    case BLUE:
                        event.getItem().getItemStack().setDurability((short) 11);
                        woolColor = "Blue";
                        woolColorF = "&9Blue";
                        break;
                    case YELLOW:
                        event.getItem().getItemStack().setDurability((short) 4);
                        woolColor = "Yellow";
                        woolColorF = "&eYellow";
                        break;
                    case GREEN:
                        event.getItem().getItemStack().setDurability((short) 5);
                        woolColor = "Green";
                        woolColorF = "&aGreen";
                        break;
                    case AQUA:
                        event.getItem().getItemStack().setDurability((short) 3);
                        woolColor = "Aqua";
                        woolColorF = "&bAqua";
                        break;
                    case WHITE:
                        event.getItem().getItemStack().setDurability((short) 0);
                        woolColor = "White";
                        woolColorF = "&fWhite";
                        break;
                    case PINK:
                        event.getItem().getItemStack().setDurability((short) 6);
                        woolColor = "Pink";
                        woolColorF = "&dPink";
                        break;
                    case GRAY:
                        event.getItem().getItemStack().setDurability((short) 8);
                        woolColor = "Gray";
                        woolColorF = "&7Gray";
                        break;
                    case DARK_GREEN:
                        event.getItem().getItemStack().setDurability((short) 13);
                        woolColor = "Dark Green";
                        woolColorF = "&2Dark Green";
                        break;
                    case DARK_GRAY:
                        event.getItem().getItemStack().setDurability((short) 7);
                        woolColor = "Dark Gray";
                        woolColorF = "&8Dark Gray";
                        break;
                }

                // The message depends on both the enable flag and an actual color difference.
                if (enable && sameColor != true) {
                    // PlaceholderAPI placeholders are resolved only when that plugin is present,
                    // before the color tokens are replaced and & codes translated.
                    if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                        String message2 = PlaceholderAPI.setPlaceholders(player, message);
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message2.replaceAll("%blockColor%", woolColor).replaceAll("%blockColorF%", woolColorF)));
                    } else {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replaceAll("%blockColor%", woolColor).replaceAll("%blockColorF%", woolColorF)));
                    }
                }
            }
        }
    }
}
