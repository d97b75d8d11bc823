/*
 * A single door counted by a village, with its position and the time it was added.
 */
package norbelix.api.village;

import org.bukkit.Location;

public interface VillageDoor {

    Village getVillage();

    Location getLocation();

    int getAddedTimestamp();

}
