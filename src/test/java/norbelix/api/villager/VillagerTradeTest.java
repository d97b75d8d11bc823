/*
 * Exercises VillagerTrade without a server: the rule that the first bought item and the sold item
 * are never null or air, the builder, deep cloning, and the used-up and valid checks. Read
 * together, the constructor calls take the first bought item, an optional second one, the sold
 * item, then uses, maxUses and rewardExp, in that order.
 */
package norbelix.api.villager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class VillagerTradeTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets fresh stacks.
     */
    private final ItemStack emerald = new ItemStack(Material.EMERALD, 1);
    private final ItemStack wheat = new ItemStack(Material.WHEAT, 20);
    private final ItemStack air = new ItemStack(Material.AIR, 1);

    @Test
    public void requiredItemsMustBeNeitherNullNorAir() {
        assertThrows(IllegalArgumentException.class, () -> new VillagerTrade(null, emerald));
        assertThrows(IllegalArgumentException.class, () -> new VillagerTrade(air, emerald));
        // In the two-argument form the second argument is the sold item, so null or air there is
        // refused too.
        assertThrows(IllegalArgumentException.class, () -> new VillagerTrade(wheat, null));
        assertThrows(IllegalArgumentException.class, () -> new VillagerTrade(wheat, air));
        VillagerTrade trade = new VillagerTrade(wheat, null, emerald);
        assertNull(trade.getBuyingItem2());
        assertThrows(IllegalArgumentException.class, () -> trade.setBuyingItem1(null));
        assertThrows(IllegalArgumentException.class, () -> trade.setSellingItem(air));
    }

    @Test
    public void builtTradeDoesNotChangeWithTheBuilder() {
        VillagerTrade.VillagerTradeBuilder builder = VillagerTrade.builder().buy1(wheat).buy2(emerald).sell(emerald).uses(2).maxUses(5).rewardExp(true);
        VillagerTrade trade = builder.build();
        // Changing the builder after build must not reach the trade: it still sells an emerald and
        // has 2 uses.
        builder.sell(wheat).uses(4);
        assertEquals(Material.EMERALD, trade.getSellingItem().getType());
        assertEquals(Material.EMERALD, trade.getBuyingItem2().getType());
        assertEquals(2, trade.getUses());
        assertEquals(5, trade.getMaxUses());
        assertTrue(trade.doesRewardExp());
        // A builder with no first bought item fails on build with NullPointerException, not the
        // IllegalArgumentException the constructors throw.
        assertThrows(NullPointerException.class, () -> VillagerTrade.builder().sell(emerald).build());
    }

    @Test
    public void cloneSharesNoStack() {
        VillagerTrade trade = new VillagerTrade(wheat, emerald, emerald, 3, 4, true);
        VillagerTrade clone = trade.clone();
        // The clone holds copies of the stacks, not shared ones, so changing a stack in one trade
        // leaves the other trade alone.
        assertNotSame(trade.getBuyingItem1(), clone.getBuyingItem1());
        assertNotSame(trade.getBuyingItem2(), clone.getBuyingItem2());
        assertNotSame(trade.getSellingItem(), clone.getSellingItem());
        assertEquals(Material.WHEAT, clone.getBuyingItem1().getType());
        assertEquals(3, clone.getUses());
        assertEquals(4, clone.getMaxUses());
        assertTrue(clone.doesRewardExp());
    }

    @Test
    public void usedUpAtMaxUsesAndValidOnceBothRequiredItemsAreSet() {
        // With only uses given, 3 uses stay below the default maxUses. With maxUses given, 2 of 3
        // is not used up and 3 of 3 is.
        assertFalse(new VillagerTrade(wheat, null, emerald, 3).isUsedUp());
        assertFalse(new VillagerTrade(wheat, null, emerald, 2, 3).isUsedUp());
        assertTrue(new VillagerTrade(wheat, null, emerald, 3, 3).isUsedUp());

        VillagerTrade trade = new VillagerTrade();
        assertFalse(trade.isValid());
        trade.setBuyingItem1(wheat);
        // The first bought item alone is not enough; the sold item is also required, while the
        // second bought item never is.
        assertFalse(trade.isValid());
        trade.setSellingItem(emerald);
        assertTrue(trade.isValid());
    }
}
