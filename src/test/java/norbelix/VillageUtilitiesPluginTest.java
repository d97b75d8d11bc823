/*
 * Checks the plug-in's entry points: loading gives the plug-in as a VillageApi, and its village
 * and villager views act on the world's and the entity's own data. Each view test also passes in a
 * Bukkit object with no server object behind it and expects an IllegalArgumentException.
 */
package norbelix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collection;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import norbelix.api.VillageApi;
import norbelix.api.villager.CustomizableVillager;
import norbelix.util.ReflectionUtil;

public class VillageUtilitiesPluginTest {

    @Test
    public void pluginLoadsByPluginYmlMainAsVillageApi() throws Exception {
        Object plugin = Main.loadPlugin();
        assertEquals(VillageUtilitiesPlugin.class, plugin.getClass());
        assertTrue(plugin instanceof JavaPlugin);
        assertTrue(plugin instanceof VillageApi);
    }

    @Test
    public void getVillagesActsOnTheWorldsVillagesAndRefusesOtherWorlds() throws Exception {
        TestWorld test = new TestWorld();
        test.door(0, 64, 0);
        test.api.getVillages(test.world).assignDoors();
        // One door, assigned through the API, must show up as one village in the world handle's
        // own ae() list. The view therefore changes the world's data and keeps no separate copy.
        assertEquals(1, test.world.getHandle().ae().getVillages().size());

        World custom = new World() {
            public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
                return null;
            }

            public Block getBlockAt(int x, int y, int z) {
                return null;
            }
        };
        // custom is not a CraftWorld, and getVillages must refuse it instead of returning a view.
        assertThrows(IllegalArgumentException.class, () -> test.api.getVillages(custom));
    }

    @Test
    public void customizableVillagerActsOnTheSameEntityAndRefusesOtherVillagers() throws Exception {
        TestWorld test = new TestWorld();
        CraftVillager villager = test.villager(0, 64, 0);
        CustomizableVillager customizable = test.api.getCustomizableVillager(villager);
        customizable.setRiches(12);
        assertEquals(12, ReflectionUtil.getDeclaredFieldValue(villager.getHandle(), "riches"));
        // Equality must hold in both directions and the hash codes must match, so a wrapper and
        // its villager count as the same key in sets and maps.
        assertEquals(villager, customizable);
        assertEquals(customizable, villager);
        assertEquals(villager.hashCode(), customizable.hashCode());

        assertThrows(IllegalArgumentException.class, () -> test.api.getCustomizableVillager(new Villager() {}));
    }
}
