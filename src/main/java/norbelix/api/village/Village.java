/*
 * Read-only view of one village: its center, radius, door houses and resident villagers, plus the
 * iron golem spawning state derived from them.
 */
package norbelix.api.village;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Villager;
import org.bukkit.util.Vector;

public interface Village {

    Location getCenter();

    Vector getSummedDoorCoords();

    int getRadius();

    int getVillagerCount();

    List<VillageDoor> getHouses();

    List<Villager> getVillagers();

    Location[] getGolemSpawnArea();

    boolean canSpawnGolems();

    int getIronGolemCount();

}
