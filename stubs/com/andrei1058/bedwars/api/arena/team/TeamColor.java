package com.andrei1058.bedwars.api.arena.team;

/**
 * Stand-in for the BedWars1058 plug-in (a game's plug-in, which cannot be had here): the team colours that the listeners name.
 */
public enum TeamColor {
    RED, BLUE, YELLOW, GREEN, AQUA, WHITE, PINK, GRAY, DARK_GREEN, DARK_GRAY
}
