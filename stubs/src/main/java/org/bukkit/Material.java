// Stand-in for the server's org.bukkit.Material: AIR, the placed wooden door and a few trade items.
package org.bukkit;

public enum Material {
    AIR, WOODEN_DOOR, EMERALD, WHEAT, BREAD, PAPER
}
