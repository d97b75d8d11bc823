/*
 * Checks what CraftVillage and CraftVillageDoor report for villages built from placed doors: the
 * center, radius, summed door coordinates and golem spawn box, each door's data, which villagers
 * belong, and when iron golems may spawn. Villager membership is expected only after a world tick.
 * The golem count is set directly on the handle's field l.
 */
package norbelix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.util.Vector;
import org.junit.Test;

import norbelix.TestWorld;
import norbelix.api.village.Village;
import norbelix.api.village.VillageDoor;
import norbelix.util.ReflectionUtil;

public class CraftVillageTest {

    private static void assertAt(Location location, int x, int y, int z) {
        assertEquals(Arrays.asList((double) x, (double) y, (double) z), Arrays.asList(location.getX(), location.getY(), location.getZ()));
    }

    @Test
    public void geometry() throws Exception {
        TestWorld test = new TestWorld();
        test.door(0, 64, 0);
        test.door(4, 64, 0);
        test.door(0, 64, 6);
        test.villages.assignDoors();
        CraftVillage village = (CraftVillage) test.villages.getVillages().get(0);

        assertSame(test.world, village.getCenter().getWorld());
        // The summed coordinates (4, 192, 6) divided by 3 doors give (1.33, 64, 2), which is
        // expected as (1, 64, 2).
        assertAt(village.getCenter(), 1, 64, 2);
        assertEquals(32, village.getRadius());
        Vector summed = village.getSummedDoorCoords();
        assertEquals(Arrays.asList(4.0, 192.0, 6.0), Arrays.asList(summed.getX(), summed.getY(), summed.getZ()));
        Location[] area = village.getGolemSpawnArea();
        // The expected box runs from the center minus (8, 3, 8) to the center plus (8, 3, 8), so
        // (1, 64, 2) gives (-7, 61, -6) and (9, 67, 10).
        assertAt(area[0], -7, 61, -6);
        assertAt(area[1], 9, 67, 10);

        village.setCenter(new Location(test.world, 10.7, 64.2, -3.5));
        // The center is expected floored: -3.5 becomes -4, where a cast to int would give -3.
        assertAt(village.getCenter(), 10, 64, -4);
        village.recalculateCenter();
        assertAt(village.getCenter(), 1, 64, 2);
    }

    @Test
    public void houses() throws Exception {
        TestWorld test = new TestWorld();
        // This is set before the door is added so that the door's timestamp reads 42. The field is
        // static and keeps this value for later tests.
        MinecraftServer.currentTick = 42;
        test.door(3, 64, 5);
        test.villages.assignDoors();
        Village village = test.villages.getVillages().get(0);

        CraftVillageDoor house = (CraftVillageDoor) village.getHouses().get(0);
        assertSame(test.world, house.getLocation().getWorld());
        assertAt(house.getLocation(), 3, 64, 5);
        assertEquals(42, house.getAddedTimestamp());
        assertEquals(village, house.getVillage());
        // The idX of -1 and idZ of 0 match the step of EnumDirection.WEST, the facing the stub
        // PersistentVillage gives each queued door.
        assertEquals(-1, house.getIdX());
        assertEquals(0, house.getIdZ());
    }

    @Test
    public void villagersAreThoseOfThisVillageOnly() throws Exception {
        TestWorld test = new TestWorld();
        test.door(0, 64, 0);
        // The doors are 40 blocks apart, more than 32, so they form two villages, and the villager
        // at x 41 belongs to the second.
        test.door(40, 64, 0);
        test.villages.assignDoors();
        CraftVillager first = test.villager(1, 64, 0);
        CraftVillager second = test.villager(2, 64, 1);
        test.villager(41, 64, 0);
        test.world.getHandle().tick();

        Village village = test.villages.getVillages().get(0);
        assertEquals(Arrays.asList(first, second), village.getVillagers());
        assertEquals(2, village.getVillagerCount());
    }

    @Test
    public void ironGolemsNeedMoreThan20DoorsAndFewerGolemsThanVillagersOver10() throws Exception {
        TestWorld test = new TestWorld();
        for (int i = 0; i < 20; i++) {
            test.door(i, 64, 0);
        }
        for (int i = 1; i < 10; i++) {
            test.villager(i, 64, 1);
        }
        CraftVillager leaving = test.villager(0, 64, 1);
        test.villages.assignDoors();
        test.world.getHandle().tick();
        Village village = test.villages.getVillages().get(0);
        // 20 doors is not more than 20.
        assertFalse(village.canSpawnGolems());

        test.door(20, 64, 0);
        test.villages.assignDoors();
        // The 21st door joins the same village object. It now has more than 20 doors, and ten
        // villagers allow 10 / 10 = 1 golem, with none present.
        assertTrue(village.canSpawnGolems());

        ReflectionUtil.setDeclaredFieldValue(((CraftVillage) village).getHandle(), "l", 1);
        assertEquals(1, village.getIronGolemCount());
        // One golem is no longer fewer than the limit of one.
        assertFalse(village.canSpawnGolems());

        ReflectionUtil.setDeclaredFieldValue(((CraftVillage) village).getHandle(), "l", 0);
        leaving.getHandle().setLocation(1000, 64, 0);
        test.world.getHandle().tick();
        // Moving one villager away and ticking drops the count to 9, and 9 / 10 rounds down to 0
        // golems allowed.
        assertEquals(9, village.getVillagerCount());
        assertFalse(village.canSpawnGolems());
    }
}
