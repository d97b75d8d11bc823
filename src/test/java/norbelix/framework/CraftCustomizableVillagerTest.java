/*
 * Tests the server-backed CustomizableVillager against the stub entity. ReflectionUtil reads and
 * writes the entity's private fields to set up or check state the API does not reach. One test
 * writes settings through one wrapper and reads them back through a second wrapper made later, so
 * the settings must live on the entity. The other test treats getTrades as a live list and, after
 * each change, checks the order of the entity's recipe list.
 */
package norbelix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R3.MerchantRecipe;
import net.minecraft.server.v1_8_R3.MerchantRecipeList;

import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

import norbelix.TestWorld;
import norbelix.api.villager.CustomizableVillager;
import norbelix.api.villager.VillagerTrade;
import norbelix.util.ReflectionUtil;

@SuppressWarnings("deprecation")
public class CraftCustomizableVillagerTest {

    @Test
    public void stateIsReadBackFromTheEntity() throws Exception {
        TestWorld test = new TestWorld();
        CraftVillager villager = test.villager(1, 64, 0);
        CustomizableVillager customizable = test.api.getCustomizableVillager(villager);
        customizable.setWilling(true);
        customizable.setCareer(2);
        customizable.setCareerLevel(3);
        customizable.setRiches(7);
        assertNull(customizable.getVillage());
        assertNull(customizable.getTradingPlayer());

        HumanEntity player = new HumanEntity() {};
        // tradingPlayer is set directly on the entity, so the getter below must read that field
        // and return this exact object.
        ReflectionUtil.setDeclaredFieldValue(villager.getHandle(), "tradingPlayer", player);
        test.door(0, 64, 0);
        test.villages.assignDoors();
        // The village is expected only after this tick, which comes after assignDoors so that a
        // village exists by then.
        test.world.getHandle().tick();

        // A second wrapper reads every value back, so the setters above must have written to the
        // entity and not to the first wrapper.
        CustomizableVillager again = test.api.getCustomizableVillager(villager);
        assertTrue(again.isWilling());
        assertEquals(2, again.getCareer());
        assertEquals(3, again.getCareerLevel());
        assertEquals(7, again.getRiches());
        // The village only has to be equal, while the player must be the same object.
        assertEquals(test.villages.getVillages().get(0), again.getVillage());
        assertSame(player, again.getTradingPlayer());
    }

    /**
     * Lists each recipe's first bought item in order. The three trades buy wheat, emerald and
     * paper, so this list tells them apart.
     */
    private static List<Material> bought(MerchantRecipeList recipes) {
        List<Material> bought = new ArrayList<>();
        for (MerchantRecipe recipe : recipes) {
            bought.add(recipe.getBuyItem1().getType());
        }
        return bought;
    }

    @Test
    public void tradesListChangesTheEntitysRecipes() throws Exception {
        TestWorld test = new TestWorld();
        CraftVillager villager = test.villager(0, 64, 0);
        List<VillagerTrade> trades = test.api.getCustomizableVillager(villager).getTrades();
        // br is read after getTrades because the stub villager's br starts null, and this must be
        // the very list the trades view then changes.
        MerchantRecipeList recipes = (MerchantRecipeList) ReflectionUtil.getDeclaredFieldValue(villager.getHandle(), "br");
        VillagerTrade wheat = new VillagerTrade(new ItemStack(Material.WHEAT, 20), new ItemStack(Material.EMERALD, 1));
        VillagerTrade bread = new VillagerTrade(new ItemStack(Material.EMERALD, 1), new ItemStack(Material.BREAD, 3));
        VillagerTrade paper = new VillagerTrade(new ItemStack(Material.PAPER, 24), new ItemStack(Material.EMERALD, 1));

        trades.add(wheat);
        trades.add(bread);
        assertEquals(Arrays.asList(Material.WHEAT, Material.EMERALD), bought(recipes));
        assertEquals(Material.BREAD, trades.get(1).getSellingItem().getType());
        assertTrue(trades.contains(bread));
        assertFalse(trades.contains(paper));
        assertEquals(1, trades.indexOf(bread));

        // set returns the replaced bread trade, which buys an emerald. Adding at index 0 then
        // shifts wheat and paper right, giving emerald, wheat, paper.
        assertEquals(Material.EMERALD, trades.set(1, paper).getBuyingItem1().getType());
        trades.add(0, bread);
        assertEquals(Arrays.asList(Material.EMERALD, Material.WHEAT, Material.PAPER), bought(recipes));
        List<Material> iterated = new ArrayList<>();
        for (VillagerTrade trade : trades) {
            iterated.add(trade.getBuyingItem1().getType());
        }
        assertEquals(bought(recipes), iterated);

        assertTrue(trades.remove(wheat));
        // Once wheat is removed, index 0 holds bread, and removing it leaves only paper.
        assertEquals(Material.EMERALD, trades.remove(0).getBuyingItem1().getType());
        assertEquals(Arrays.asList(Material.PAPER), bought(recipes));
        trades.addAll(Arrays.asList(wheat, bread));
        // addAll appends, giving paper, wheat, bread. Removing paper leaves wheat then bread, and
        // keeping only bread leaves its emerald.
        assertTrue(trades.removeAll(Arrays.asList(paper)));
        assertEquals(Arrays.asList(Material.WHEAT, Material.EMERALD), bought(recipes));
        assertTrue(trades.retainAll(Arrays.asList(bread)));
        assertEquals(Arrays.asList(Material.EMERALD), bought(recipes));
        trades.clear();
        assertTrue(recipes.isEmpty());
    }
}
