/*
 * Recolors wool or stained clay picked up by a player in a BedWars game to match their team, then
 * sends them a configured chat message. On each pickup the handler reads the "message" and
 * "enable" config keys and gets the BedWars service from the Bukkit services manager. It returns
 * early for players not in a game, then changes the data value of the picked-up item's stack.
 */
package com.elviVio.listeners;

import com.andrei1058.bedwars.api.BedWars;
import com.elviVio.resources.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerPickupItemEvent;

public class PickupEvent implements Listener {

    @EventHandler
    public void PlayerPickupItemEvent(PlayerPickupItemEvent event) {

        String message = main.plugin().getConfig().getString("message");
        // With no value or default set for the key, getBoolean yields false, so the recoloring
        // stays off.
        Boolean enable = main.plugin().getConfig().getBoolean("enable");

        Player player = event.getPlayer();
        // The provider is looked up again on every pickup rather than kept in a field.
        BedWars teamAssign = Bukkit.getServicesManager().getRegistration(BedWars.class).getProvider();
        // A player outside a game has no arena or team to read a color from.
        if (!teamAssign.getArenaUtil().isPlaying(player)) {
            return;
        }
        // The enum constant's name, such as RED, picks the case in the switch below.
        String teamAssignColor = teamAssign.getArenaUtil().getArenaByPlayer(player).getTeam(player).getColor().toString();
        if (enable){
            Material material = event.getItem().getItemStack().getType();
            // Any other material is left unchanged and sends no message.
            if (material == Material.WOOL || material == Material.STAINED_CLAY){
                // Recolor the picked-up block to the data value of the player's team color
                switch (teamAssignColor) {
                    case "RED":
                        // A RED player picking up white wool (data 0) ends up holding wool with
                        // data 14.
                        event.getItem().getItemStack().setDurability((short) 14);
                        break;
                    case "BLUE":
                        event.getItem().getItemStack().setDurability((short) 11);
                        break;
                    case "YELLOW":
                        event.getItem().getItemStack().setDurability((short) 4);
                        break;
                    case "GREEN":
                        event.getItem().getItemStack().setDurability((short) 5);
                        break;
                    case "AQUA":
                        event.getItem().getItemStack().setDurability((short) 3);
                        break;
                    case "WHITE":
                        event.getItem().getItemStack().setDurability((short) 0);
                        break;
                    case "PINK":
                        event.getItem().getItemStack().setDurability((short) 6);
                        break;
                    case "GRAY":
                        event.getItem().getItemStack().setDurability((short) 8);
                        break;
                    case "DARK_GREEN":
                        event.getItem().getItemStack().setDurability((short) 13);
                        break;
                    case "DARK_GRAY":
                        event.getItem().getItemStack().setDurability((short) 7);
                        break;
                }
                // Sent for every wool or clay pickup, even when the team color matched no case and
                // the data value stayed unchanged.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
            }
        }
    }


}
