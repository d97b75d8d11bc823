/*
 * Tests CraftVillagerTrade, the VillagerTrade backed by a server MerchantRecipe. It covers copying
 * from a plain or a backed trade, setters that write through to the recipe, and a trade read back
 * from a villager. Handles are compared with the stub recipe's field-by-field equals, so equal
 * means the same items, counts, uses, maxUses and rewardExp.
 */
package norbelix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import net.minecraft.server.v1_8_R3.MerchantRecipe;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import norbelix.TestWorld;
import norbelix.api.villager.CustomizableVillager;
import norbelix.api.villager.VillagerTrade;

public class CraftVillagerTradeTest {

    private final VillagerTrade plain = new VillagerTrade(new ItemStack(Material.WHEAT, 20), null, new ItemStack(Material.EMERALD, 1), 2, 6, true);

    @Test
    public void copiesFromPlainAndServerBackedTradesAreNeverTheSameRecipe() {
        CraftVillagerTrade copy = CraftVillagerTrade.asCraftCopy(plain);
        assertEquals(Material.WHEAT, copy.getBuyingItem1().getType());
        assertEquals(20, copy.getBuyingItem1().getAmount());
        assertNull(copy.getBuyingItem2());
        assertEquals(Material.EMERALD, copy.getSellingItem().getType());
        assertEquals(2, copy.getUses());
        assertEquals(6, copy.getMaxUses());
        assertTrue(copy.doesRewardExp());

        CraftVillagerTrade again = CraftVillagerTrade.asCraftCopy(copy);
        // A copy of a backed trade, and its NMS copy, must each be a new recipe equal to the
        // handle, never the handle itself.
        assertNotSame(copy.getHandle(), again.getHandle());
        assertEquals(copy.getHandle(), again.getHandle());
        MerchantRecipe recipe = CraftVillagerTrade.asNMSCopy(copy);
        assertNotSame(copy.getHandle(), recipe);
        assertEquals(copy.getHandle(), recipe);
    }

    @Test
    public void settersWriteToTheRecipe() {
        CraftVillagerTrade trade = CraftVillagerTrade.asCraftCopy(plain);
        // The recipe is taken before the setters run, so the checks below show that the setters
        // change this same recipe in place.
        MerchantRecipe recipe = trade.getHandle();
        trade.setBuyingItem1(new ItemStack(Material.PAPER, 24));
        trade.setBuyingItem2(new ItemStack(Material.EMERALD, 2));
        trade.setSellingItem(new ItemStack(Material.BREAD, 3));
        trade.setUses(6);
        trade.setMaxUses(7);
        trade.setRewardExp(false);
        assertEquals(new net.minecraft.server.v1_8_R3.ItemStack(Material.PAPER, 24), recipe.getBuyItem1());
        assertEquals(new net.minecraft.server.v1_8_R3.ItemStack(Material.EMERALD, 2), recipe.getBuyItem2());
        assertEquals(new net.minecraft.server.v1_8_R3.ItemStack(Material.BREAD, 3), recipe.getBuyItem3());
        // In the stub recipe, e, f and j return uses, maxUses and rewardExp.
        assertEquals(6, recipe.e());
        assertEquals(7, recipe.f());
        assertFalse(recipe.j());
        // 6 of 7 uses is not used up and 7 of 7 is, matching uses >= maxUses.
        assertFalse(trade.isUsedUp());
        trade.setUses(7);
        assertTrue(trade.isUsedUp());

        assertThrows(IllegalArgumentException.class, () -> trade.setBuyingItem1(null));
        assertThrows(IllegalArgumentException.class, () -> trade.setSellingItem(new ItemStack(Material.AIR, 1)));
        // Unlike the first bought item and the sold item, the second bought item may be cleared to
        // null.
        trade.setBuyingItem2(null);
        assertNull(recipe.getBuyItem2());
    }

    @Test
    public void tradeReadFromVillagerIsValid() throws Exception {
        TestWorld test = new TestWorld();
        CraftVillager villager = test.villager(0, 64, 0);
        CustomizableVillager customizable = test.api.getCustomizableVillager(villager);
        customizable.getTrades().add(plain);
        // A trade added through the villager's list and read back must still hold both required
        // items.
        assertTrue(customizable.getTrades().get(0).isValid());
    }
}
