package norbelix.api;

import java.util.List;

import org.bukkit.Location;

import norbelix.api.village.Village;

public interface VillageSystem extends Iterable<Village> {

    List<Village> getVillages();

    /**
     * Adds a new {@link VillageDoor} at the location.
     * 
     * @param location
     */
    void addDoor(Location location);

    /**
     * Assigns created {@link VillageDoor}s to possible villages.
     */
    void assignDoors();

    /**
     * Returns null when no village lies within the given radius of the location.
     */
    Village getClosestVillage(Location closestBy, int radiusTillVillageEdge);

}
