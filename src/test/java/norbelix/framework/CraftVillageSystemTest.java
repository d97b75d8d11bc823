/*
 * Checks that doors added to the village system form villages only when assignDoors runs, and how
 * the resulting list is ordered, iterated and searched by distance.
 */
package norbelix.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.junit.Test;

import norbelix.TestWorld;
import norbelix.api.village.Village;

public class CraftVillageSystemTest {

    @Test
    public void assignedDoorsFormVillages() throws Exception {
        TestWorld test = new TestWorld();
        test.door(0, 64, 0);
        test.door(4, 64, 0);
        test.door(200, 64, 0);
        // Added doors only wait to be assigned, so no village exists yet.
        assertTrue(test.villages.getVillages().isEmpty());

        test.villages.assignDoors();
        List<Village> villages = test.villages.getVillages();
        // The doors at x 0 and 4 are 4 blocks apart and share a village. The door at x 200 is
        // beyond 32 blocks, so it starts a second village, listed after the first.
        assertEquals(2, villages.size());
        assertEquals(2, villages.get(0).getHouses().size());
        assertEquals(1, villages.get(1).getHouses().size());
    }

    @Test
    public void addDoorRefusesOtherBlocks() throws Exception {
        TestWorld test = new TestWorld();
        assertThrows(IllegalArgumentException.class, () -> test.villages.addDoor(new Location(test.world, 0, 64, 0)));
        test.villages.assignDoors();
        assertTrue(test.villages.getVillages().isEmpty());
    }

    @Test
    public void villagesListIterateAndClosestInRange() throws Exception {
        TestWorld test = new TestWorld();
        test.door(0, 64, 0);
        test.door(200, 64, 0);
        test.villages.assignDoors();
        List<Village> iterated = new ArrayList<>();
        test.villages.forEach(iterated::add);
        assertEquals(test.villages.getVillages(), iterated);

        Village far = test.villages.getVillages().get(1);
        // From x 110, the far village's center at x 200 is 90 blocks away and the near one's is
        // 110. A range of 80 yields the far village as the closer one, while 40 yields none.
        assertEquals(far, test.villages.getClosestVillage(new Location(test.world, 110, 64, 0), 80));
        assertNull(test.villages.getClosestVillage(new Location(test.world, 110, 64, 0), 40));
    }
}
