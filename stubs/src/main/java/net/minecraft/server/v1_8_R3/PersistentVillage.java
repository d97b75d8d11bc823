// Stand-in for the server's net.minecraft.server.v1_8_R3.PersistentVillage: a world's villages and its queue of new doors.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PersistentVillage {

    private final World world;
    private final List<Village> villages = new ArrayList<>();
    private final List<VillageDoor> queuedDoors = new ArrayList<>();

    public PersistentVillage(World world) {
        this.world = world;
    }

    public List<Village> getVillages() {
        return villages;
    }

    private void d(BlockPosition position) {
        queuedDoors.add(new VillageDoor(position, EnumDirection.WEST, MinecraftServer.currentTick));
    }

    /**
     * Gives each queued door to the first village with a door within 32 blocks, else to a new one.
     */
    private void g() {
        for (VillageDoor door : queuedDoors) {
            Village owner = null;
            for (Village village : villages) {
                if (village.f().stream().anyMatch(other -> other.d().distanceSquared(door.d()) <= 32 * 32)) {
                    owner = village;
                    break;
                }
            }
            if (owner == null) {
                owner = new Village(world);
                villages.add(owner);
            }
            owner.addDoor(door);
        }
        queuedDoors.clear();
    }

    /**
     * Of the villages whose center lies within their radius plus the given one, the nearest.
     */
    public Village getClosestVillage(BlockPosition position, int radius) {
        Village closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (Village village : villages) {
            double distance = village.a().distanceSquared(position);
            double reach = village.b() + radius;
            if (distance <= reach * reach && distance < closestDistance) {
                closest = village;
                closestDistance = distance;
            }
        }
        return closest;
    }
}
