/*
 * Plain-object description of a villager trade: one or two input stacks, one output stack, a use
 * counter with a limit, and an experience flag. Every public constructor funnels into the
 * six-argument one, which goes through the setters, so the non-null and non-AIR checks on the
 * first input and the output always run. Defaults are zero uses, a limit of seven and no
 * experience. The nested builder fills one blank instance step by step and hands out copies of it.
 */
package norbelix.api.villager;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class VillagerTrade implements Cloneable {

    private ItemStack buyingItem1;
    private ItemStack buyingItem2;
    private ItemStack sellingItem;

    private int uses = 0;
    private int maxUses = 7;

    private boolean rewardXp = false;

    /**
     * Leaves every item null, so isValid is false until the first input and the output are set.
     */
    protected VillagerTrade() {}

    public VillagerTrade(ItemStack buyingItem, ItemStack sellingItem) {
        this(buyingItem, null, sellingItem);
    }

    public VillagerTrade(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem) {
        this(buyingItem1, buyingItem2, sellingItem, 7);
    }

    public VillagerTrade(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem, int maxUses) {
        // Passing 0 here selects the (uses, maxUses) overload below, not the one that ends in a
        // boolean.
        this(buyingItem1, buyingItem2, sellingItem, 0, maxUses);
    }

    public VillagerTrade(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem, int maxUses, boolean rewardExp) {
        this(buyingItem1, buyingItem2, sellingItem, 0, maxUses, rewardExp);
    }

    /**
     * For example, (a, b, c, 3, 10) means 3 uses out of 10, while (a, b, c, 10, true) means a
     * limit of 10 with experience.
     */
    public VillagerTrade(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem, int uses, int maxUses) {
        this(buyingItem1, buyingItem2, sellingItem, uses, maxUses, false);
    }

    public VillagerTrade(ItemStack buyingItem1, ItemStack buyingItem2, ItemStack sellingItem, int uses, int maxUses, boolean rewardExp) {
        setBuyingItem1(buyingItem1);
        setBuyingItem2(buyingItem2);

        setSellingItem(sellingItem);

        setUses(uses);
        setMaxUses(maxUses);

        setRewardExp(rewardExp);
    }

    public void setBuyingItem1(ItemStack buyingItem1) {
        if (buyingItem1 != null && !buyingItem1.getType().equals(Material.AIR)) {
            this.buyingItem1 = buyingItem1;
        } else {
            throw new IllegalArgumentException("buyingItem1 must be nonNull and its Material must not be AIR.");
        }
    }

    /**
     * Unlike the other item setters, this one accepts null, which means the trade has no second
     * input.
     */
    public void setBuyingItem2(ItemStack buyingItem2) {
        this.buyingItem2 = buyingItem2;
    }

    public void setSellingItem(ItemStack sellingItem) {
        if (sellingItem != null && !sellingItem.getType().equals(Material.AIR)) {
            this.sellingItem = sellingItem;
        } else {
            throw new IllegalArgumentException("sellingItem must be nonNull and its Material must not be AIR.");
        }
    }

    public ItemStack getBuyingItem1() {
        return buyingItem1;
    }

    public ItemStack getBuyingItem2() {
        return buyingItem2;
    }

    public ItemStack getSellingItem() {
        return sellingItem;
    }

    public int getUses() {
        return uses;
    }

    public void setUses(int uses) {
        this.uses = uses;
    }

    public int getMaxUses() {
        return maxUses;
    }

    public void setMaxUses(int maxUses) {
        this.maxUses = maxUses;
    }

    public boolean doesRewardExp() {
        return rewardXp;
    }

    public void setRewardExp(boolean rewardExp) {
        this.rewardXp = rewardExp;
    }

    /**
     * With the default limit of 7, a use count of 6 is still open and 7 is used up; a limit of 0
     * counts as used up from the start.
     */
    public boolean isUsedUp() {
        if (uses >= maxUses) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only the two required stacks are checked, so a trade with no second input is valid.
     */
    public boolean isValid() {
        if (getBuyingItem1() == null || getSellingItem() == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Each stack is cloned, so the copy shares no ItemStack with this trade; a null second input
     * stays null.
     */
    @Override
    public VillagerTrade clone() {
        return new VillagerTrade(buyingItem1.clone(), buyingItem2 != null ? buyingItem2.clone() : null, sellingItem.clone(), uses, maxUses, rewardXp);
    }

    public static VillagerTradeBuilder builder() {
        return new VillagerTradeBuilder();
    }

    public static class VillagerTradeBuilder {

        VillagerTrade trade = new VillagerTrade();

        public VillagerTradeBuilder sell(ItemStack sellItem) {
            trade.setSellingItem(sellItem);
            return this;
        }

        public VillagerTradeBuilder buy1(ItemStack buyItem1) {
            trade.setBuyingItem1(buyItem1);
            return this;
        }

        public VillagerTradeBuilder buy2(ItemStack buyItem2) {
            trade.setBuyingItem2(buyItem2);
            return this;
        }

        public VillagerTradeBuilder rewardExp(boolean reward) {
            trade.setRewardExp(reward);
            return this;
        }

        public VillagerTradeBuilder uses(int uses) {
            trade.setUses(uses);
            return this;
        }

        public VillagerTradeBuilder maxUses(int maxUses) {
            trade.setMaxUses(maxUses);
            return this;
        }

        /**
         * Returns a clone, so later builder calls do not change trades already built, and each
         * build gives a separate object. The clone runs the full constructor, so the first input
         * and the output must have been set by then.
         */
        public VillagerTrade build() {
            return trade.clone();
        }
    }
}
