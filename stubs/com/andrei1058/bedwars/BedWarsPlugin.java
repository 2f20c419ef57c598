package com.andrei1058.bedwars;

import com.andrei1058.bedwars.api.BedWars;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Stand-in for the BedWars1058 plug-in (a game's plug-in, which cannot be had here): the plug-in, added under the name BedWars1058, which offers its BedWars service.
 */
public class BedWarsPlugin implements Plugin {

    public final BedWars api = new BedWars();

    @Override
    public String getName() {
        return "BedWars1058";
    }

    @Override
    public void onEnable() {
        Bukkit.getServicesManager().register(BedWars.class, api);
    }
}
