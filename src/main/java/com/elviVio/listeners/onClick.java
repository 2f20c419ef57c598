/*
 * Recolors wool, stained clay and stained glass stacks that a BedWars1058 arena player clicks in a
 * container titled "container.chest", giving each stack the data value of the player's team color.
 * On each qualifying click the handler reads the message, sound and disabled arena and group lists
 * from main's config, so changes to the loaded config take effect without re-registering. When
 * messages are enabled and the stack's original value differed, it fills in the color
 * placeholders, sends the message and plays the configured sound.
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
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

import java.util.List;

public class onClick implements Listener {

    /**
     * Resolved once, when the listener is constructed; main builds this listener only after
     * confirming BedWars1058 is loaded, because getRegistration returns null when no provider is
     * registered.
     */
    BedWars teamAssign = Bukkit.getServicesManager().getRegistration(BedWars.class).getProvider();

    //CheckStart
    @EventHandler
    public void InventoryClickEvent(InventoryClickEvent event) {
        Player player = (Player) event.getWhoClicked();
        // Players not currently in an arena fall through with no effect.
        if (teamAssign.getArenaUtil().isPlaying(player)) {
            // The clicked inventory is null when the click lands outside any inventory window, so
            // it is checked before its title is read; only containers whose title equals this
            // exact string are handled.
            if (event.getClickedInventory() != null && event.getClickedInventory().getTitle().equals("container.chest")) {
                TeamColor teamAssignColor = teamAssign.getArenaUtil().getArenaByPlayer(player).getTeam(player).getColor();
                short blockColor = 0;
                // Read before either switch runs, so the comparison below sees the value the stack
                // had when clicked, not the rewritten one.
                short eventColor = event.getCurrentItem().getDurability();
                // Both values become strings so they can be matched against the string lists from
                // the config.
                String currentArena = String.valueOf(teamAssign.getArenaUtil().getArenaByPlayer(player).getArenaName());
                String currentGroup = String.valueOf(teamAssign.getArenaUtil().getArenaByPlayer(player).getGroup());

                Boolean sameColor = true;

                String message = main.plugin().getConfig().getString("message.loot-message");
                Boolean enable = main.plugin().getConfig().getBoolean("message.enable-message");

                ItemStack material = event.getCurrentItem();

                // Sound.valueOf throws IllegalArgumentException when the configured name matches
                // no Sound constant, and this runs before the disabled-list checks.
                Sound sound = Sound.valueOf(main.plugin().getConfig().getString("sound"));

                List<String> disabledArenas = (List<String>) main.plugin().getConfig().getList("disabled-arenas");
                List<String> disabledGroups = (List<String>) main.plugin().getConfig().getList("disabled-groups");

                // Exact, case-sensitive match; a listed arena or group skips all recoloring and
                // messages.
                if (disabledArenas.contains(currentArena)) {
                    return;
                }
                if (disabledGroups.contains(currentGroup)) {
                    return;
                }


                // These defaults remain only when the team color matches none of the cases in the
                // second switch.
                String woolColor = "Red";
                String woolColorF = "&cRed";


                //Check material (wool, clay or glass)
                if (material.getType() == Material.WOOL || material.getType() == Material.STAINED_CLAY || material.getType() == Material.STAINED_GLASS) {

                    //block check
                    switch (teamAssignColor) {
                        // Gives each of the ten listed team colors the value the second switch
                        // writes for it, e.g. BLUE gives 11; an unlisted color leaves blockColor
                        // at 0.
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
                    // A BLUE player clicking a stack with value 14 gets 11 != 14, so sameColor is
                    // false and a message follows; clicking a stack already at 11 stays silent.
                    if (blockColor != eventColor) {
                        sameColor = false;
                    } else {
                        sameColor = true;
                    }

                    //Color change
                    switch (teamAssignColor) {
                        // Must stay in step with the first switch: it calls setDurability on the
                        // clicked stack with the same value and sets both the plain color name and
                        // its &-coded form.
                        case RED:
                            event.getCurrentItem().setDurability((short) 14);
                            woolColor = "Red";
                            woolColorF = "&cRed";
                            break;
                        case BLUE:
                            event.getCurrentItem().setDurability((short) 11);
                            woolColor = "Blue";
                            woolColorF = "&9Blue";
                            break;
                        case YELLOW:
                            event.getCurrentItem().setDurability((short) 4);
                            woolColor = "Yellow";
                            woolColorF = "&eYellow";
                            break;
                        case GREEN:
                            event.getCurrentItem().setDurability((short) 5);
                            woolColor = "Green";
                            woolColorF = "&aGreen";
                            break;
                        case AQUA:
                            event.getCurrentItem().setDurability((short) 3);
                            woolColor = "Aqua";
                            woolColorF = "&bAqua";
                            break;
                        case WHITE:
                            event.getCurrentItem().setDurability((short) 0);
                            woolColor = "White";
                            woolColorF = "&fWhite";
                            break;
                        case PINK:
                            event.getCurrentItem().setDurability((short) 6);
                            woolColor = "Pink";
                            woolColorF = "&dPink";
                            break;
                        case GRAY:
                            event.getCurrentItem().setDurability((short) 8);
                            woolColor = "Gray";
                            woolColorF = "&7Gray";
                            break;
                        case DARK_GREEN:
                            event.getCurrentItem().setDurability((short) 13);
                            woolColor = "Dark Green";
                            woolColorF = "&2Dark Green";
                            break;
                        case DARK_GRAY:
                            event.getCurrentItem().setDurability((short) 7);
                            woolColor = "Dark Gray";
                            woolColorF = "&8Dark Gray";
                            break;
                    }

                    // Both conditions are needed: the config switch, and a stack whose original
                    // value differed from the team's.
                    if (enable && sameColor != true) {
                        // PlaceholderAPI placeholders are resolved only when that plugin is
                        // loaded; the two color tokens are replaced in either branch.
                        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
                            String message2 = PlaceholderAPI.setPlaceholders(player, message);
                            // replaceAll treats its pattern as a regex, but % is not special, so
                            // the tokens match literally; %blockColor% is replaced first without
                            // touching %blockColorF%, since the latter has F before its closing %.
                            // Codes are translated last, so the & in woolColorF is colored as
                            // well.
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message2.replaceAll("%blockColor%", woolColor).replaceAll("%blockColorF%", woolColorF)));
                        } else {
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', message.replaceAll("%blockColor%", woolColor).replaceAll("%blockColorF%", woolColorF)));
                        }
                        // Played at the player's own location with volume and pitch both 5.0.
                        player.playSound(player.getLocation(), sound, 5.0f,5.0f);
                    }
                }
            }
        }
    }
}
