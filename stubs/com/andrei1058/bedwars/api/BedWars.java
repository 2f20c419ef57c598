package com.andrei1058.bedwars.api;

import com.andrei1058.bedwars.api.arena.team.TeamColor;

import org.bukkit.entity.Player;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the BedWars1058 plug-in (a game's plug-in, which cannot be had here): its API, as the listeners look it up from the services manager. The host puts
 * players into arenas with join(); a player in no arena is not playing.
 */
public class BedWars {

    private final ArenaUtil arenaUtil = new ArenaUtil();

    public ArenaUtil getArenaUtil() {
        return arenaUtil;
    }

    public static class ArenaUtil {

        private final Map<String, Arena> arenas = new HashMap<>();
        private final Map<Player, Arena> arenaByPlayer = new HashMap<>();

        /** Puts the player into the named arena of the group, on the team of that colour. */
        public void join(Player player, String arenaName, String group, TeamColor color) {
            Arena arena = arenas.computeIfAbsent(arenaName, name -> new Arena(name, group));
            arena.teams.put(player, new Team(color));
            arenaByPlayer.put(player, arena);
        }

        public boolean isPlaying(Player player) {
            return arenaByPlayer.containsKey(player);
        }

        public Arena getArenaByPlayer(Player player) {
            return arenaByPlayer.get(player);
        }
    }

    public static class Arena {

        private final String name;
        private final String group;
        private final Map<Player, Team> teams = new HashMap<>();

        Arena(String name, String group) {
            this.name = name;
            this.group = group;
        }

        public String getArenaName() {
            return name;
        }

        public String getGroup() {
            return group;
        }

        public Team getTeam(Player player) {
            return teams.get(player);
        }
    }

    public static class Team {

        private final TeamColor color;

        Team(TeamColor color) {
            this.color = color;
        }

        public TeamColor getColor() {
            return color;
        }
    }
}
