// Stand-in for the server's net.minecraft.server.v1_8_R3.MerchantRecipe: one trade of a villager.
package net.minecraft.server.v1_8_R3;

import java.util.Objects;

public class MerchantRecipe {

    private ItemStack buyingItem1;
    private ItemStack buyingItem2;
    private ItemStack sellingItem;
    private int uses;
    private int maxUses;
    private boolean rewardExp;

    /**
     * Leaves rewardExp false; the server's five-argument constructor sets it to true.
     */
    public MerchantRecipe(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem, int uses, int maxUses) {
        this.buyingItem1 = buyingItem1;
        this.buyingItem2 = buyingItem2;
        this.sellingItem = sellingItem;
        this.uses = uses;
        this.maxUses = maxUses;
    }

    public ItemStack getBuyItem1() {
        return buyingItem1;
    }

    public ItemStack getBuyItem2() {
        return buyingItem2;
    }

    public ItemStack getBuyItem3() {
        return sellingItem;
    }

    public int e() {
        return uses;
    }

    public int f() {
        return maxUses;
    }

    public boolean h() {
        return uses >= maxUses;
    }

    public boolean j() {
        return rewardExp;
    }

    /**
     * Compares every field, while the server's recipe keeps identity equals.
     */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MerchantRecipe)) {
            return false;
        }
        MerchantRecipe recipe = (MerchantRecipe) other;
        return Objects.equals(buyingItem1, recipe.buyingItem1) && Objects.equals(buyingItem2, recipe.buyingItem2)
                && Objects.equals(sellingItem, recipe.sellingItem) && uses == recipe.uses && maxUses == recipe.maxUses
                && rewardExp == recipe.rewardExp;
    }

    @Override
    public int hashCode() {
        return Objects.hash(buyingItem1, buyingItem2, sellingItem, uses, maxUses, rewardExp);
    }
}
