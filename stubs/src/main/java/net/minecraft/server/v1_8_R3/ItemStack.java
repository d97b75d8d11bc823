// Stand-in for the server's net.minecraft.server.v1_8_R3.ItemStack: a game stack of a type and a count.
package net.minecraft.server.v1_8_R3;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {

    private final Material type;
    private final int count;

    public ItemStack(Material type, int count) {
        this.type = type;
        this.count = count;
    }

    public Material getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    /**
     * Compares type and count, while the server's item stack keeps identity equals.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ItemStack && ((ItemStack) other).type == type && ((ItemStack) other).count == count;
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, count);
    }
}
