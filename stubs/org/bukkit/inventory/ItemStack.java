package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Minecraft server (Bukkit API), which cannot be had here: a stack of items; a coloured block's durability is its colour's data value.
 */
public class ItemStack {

    private final Material type;
    private short durability;

    public ItemStack(Material type, short durability) {
        this.type = type;
        this.durability = durability;
    }

    public Material getType() {
        return type;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }
}
