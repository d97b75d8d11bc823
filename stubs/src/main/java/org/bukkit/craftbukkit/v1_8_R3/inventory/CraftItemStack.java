// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack: converts between plug-in and game stacks.
package org.bukkit.craftbukkit.v1_8_R3.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class CraftItemStack extends ItemStack {

    private CraftItemStack(Material type, int amount) {
        super(type, amount);
    }

    /**
     * A new game stack, or null for null or AIR.
     */
    public static net.minecraft.server.v1_8_R3.ItemStack asNMSCopy(ItemStack stack) {
        if (stack == null || stack.getType() == Material.AIR) {
            return null;
        }
        return new net.minecraft.server.v1_8_R3.ItemStack(stack.getType(), stack.getAmount());
    }

    public static CraftItemStack asCraftMirror(net.minecraft.server.v1_8_R3.ItemStack stack) {
        return stack == null ? null : new CraftItemStack(stack.getType(), stack.getCount());
    }
}
