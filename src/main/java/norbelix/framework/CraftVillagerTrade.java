/*
 * VillagerTrade whose state lives in a server MerchantRecipe instead of in the inherited fields.
 * Getters read from the recipe, and setters write its declared fields by name through
 * ReflectionUtil. An instance either wraps an existing recipe, so changes reach that recipe
 * directly, or builds a new recipe from server stacks. The static helpers turn any VillagerTrade
 * into a separate recipe.
 */
package norbelix.framework;

import net.minecraft.server.v1_8_R3.ItemStack;
import net.minecraft.server.v1_8_R3.MerchantRecipe;

import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;

import norbelix.api.villager.VillagerTrade;
import norbelix.util.ReflectionUtil;

public class CraftVillagerTrade extends VillagerTrade {

    private static final String BUY1 = "buyingItem1";
    private static final String BUY2 = "buyingItem2";
    private static final String SELL = "sellingItem";

    private static final String USES = "uses";
    private static final String MAX_USES = "maxUses";
    private static final String REWARD_EXP = "rewardExp";

    private MerchantRecipe nmsTrade;

    /**
     * Uses the protected no-argument superclass constructor, so no superclass item checks run and
     * the inherited fields stay unused.
     */
    public CraftVillagerTrade(MerchantRecipe nmsTrade) {
        this.nmsTrade = nmsTrade;
    }

    public CraftVillagerTrade(ItemStack buy1, ItemStack buy2, ItemStack sell, int uses, int maxUses, boolean rewardExp) {
        this(new MerchantRecipe(buy1, buy2, sell, uses, maxUses));
        // The recipe constructor used here takes no experience flag, so the flag is set afterwards
        // through the reflected field.
        setRewardExp(rewardExp);
    }

    /**
     * Always produces a new recipe: a Craft trade is cloned, and any other trade has its Bukkit
     * stacks converted with asNMSCopy.
     */
    public static CraftVillagerTrade asCraftCopy(VillagerTrade trade) {
        if (trade instanceof CraftVillagerTrade) {
            return ((CraftVillagerTrade) trade).clone();
        } else {
            return new CraftVillagerTrade(CraftItemStack.asNMSCopy(trade.getBuyingItem1()), CraftItemStack.asNMSCopy(trade.getBuyingItem2()),
                    CraftItemStack.asNMSCopy(trade.getSellingItem()), trade.getUses(), trade.getMaxUses(), trade.doesRewardExp());
        }
    }

    public static MerchantRecipe asNMSCopy(VillagerTrade trade) {
        return asCraftCopy(trade).getHandle();
    }

    @Override
    public void setBuyingItem1(org.bukkit.inventory.ItemStack itemStack) {
        ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
        // A null result from asNMSCopy is refused for the first input, in line with the superclass
        // rule.
        if (nmsStack != null) {
            ReflectionUtil.setDeclaredFieldValue(nmsTrade, BUY1, nmsStack);
        } else {
            throw new IllegalArgumentException("Supplied ItemStack is null or has material AIR!");
        }
    }

    @Override
    public void setBuyingItem2(org.bukkit.inventory.ItemStack itemStack) {
        // Not checked, so a null conversion result clears the second input.
        ReflectionUtil.setDeclaredFieldValue(nmsTrade, BUY2, CraftItemStack.asNMSCopy(itemStack));
    }

    @Override
    public void setSellingItem(org.bukkit.inventory.ItemStack itemStack) {
        ItemStack nmsStack = CraftItemStack.asNMSCopy(itemStack);
        if (nmsStack != null) {
            ReflectionUtil.setDeclaredFieldValue(nmsTrade, SELL, nmsStack);
        } else {
            throw new IllegalArgumentException("Supplied ItemStack is null or has material AIR!");
        }
    }

    @Override
    public void setUses(int uses) {
        ReflectionUtil.setDeclaredFieldValue(nmsTrade, USES, uses);
    }

    @Override
    public void setMaxUses(int maxUses) {
        ReflectionUtil.setDeclaredFieldValue(nmsTrade, MAX_USES, maxUses);
    }

    @Override
    public void setRewardExp(boolean rewardExp) {
        ReflectionUtil.setDeclaredFieldValue(nmsTrade, REWARD_EXP, rewardExp);
    }

    @Override
    public org.bukkit.inventory.ItemStack getBuyingItem1() {
        // asCraftMirror wraps the recipe's stack without copying, so changes to the returned item
        // edit the recipe itself.
        return CraftItemStack.asCraftMirror(nmsTrade.getBuyItem1());
    }

    @Override
    public org.bukkit.inventory.ItemStack getBuyingItem2() {
        return CraftItemStack.asCraftMirror(nmsTrade.getBuyItem2());
    }

    @Override
    public org.bukkit.inventory.ItemStack getSellingItem() {
        // The recipe's output stack is read through getBuyItem3.
        return CraftItemStack.asCraftMirror(nmsTrade.getBuyItem3());
    }

    @Override
    public int getUses() {
        return nmsTrade.e();
    }

    @Override
    public int getMaxUses() {
        return nmsTrade.f();
    }

    @Override
    public boolean doesRewardExp() {
        return nmsTrade.j();
    }

    @Override
    public boolean isUsedUp() {
        // The recipe decides this itself; it is not compared from uses and maxUses here.
        return nmsTrade.h();
    }

    @Override
    public CraftVillagerTrade clone() {
        // Converts the mirrored stacks back into new server stacks, so the clone's recipe shares
        // no item with this one.
        return new CraftVillagerTrade(CraftItemStack.asNMSCopy(getBuyingItem1()), CraftItemStack.asNMSCopy(getBuyingItem2()), CraftItemStack.asNMSCopy(getSellingItem()), getUses(),
                getMaxUses(), doesRewardExp());
    }

    public MerchantRecipe getHandle() {
        return nmsTrade;
    }
}
