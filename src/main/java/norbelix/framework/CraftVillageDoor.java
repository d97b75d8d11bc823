/*
 * Wraps a server-side village door and reports its block position in the world of its owning
 * village. The position, both id values and the added timestamp are read straight from the handle.
 */
package norbelix.framework;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EnumDirection;
import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Location;

import norbelix.api.village.Village;
import norbelix.api.village.VillageDoor;

public class CraftVillageDoor implements VillageDoor {

    private net.minecraft.server.v1_8_R3.VillageDoor nmsVillageDoor;
    private CraftVillage village;

    /**
     * Creates a new door at the position, facing west and stamped with the current server tick. No
     * village is set, so getVillage returns null.
     */
    CraftVillageDoor(BlockPosition location) {
        this.nmsVillageDoor = new net.minecraft.server.v1_8_R3.VillageDoor(location, EnumDirection.WEST, MinecraftServer.currentTick);
    }

    public CraftVillageDoor(CraftVillage village, net.minecraft.server.v1_8_R3.VillageDoor villageDoor) {
        this.nmsVillageDoor = villageDoor;
        this.village = village;
    }

    @Override
    public Location getLocation() {
        BlockPosition position = this.nmsVillageDoor.d();
        // The world is taken from the owning village's center, so a Location can only be built
        // when the door has a village.
        return new Location(village.getCenter().getWorld(), position.getX(), position.getY(), position.getZ());
    }

    public int getIdX() {
        return this.nmsVillageDoor.f();
    }

    public int getIdZ() {
        return this.nmsVillageDoor.g();
    }

    @Override
    public int getAddedTimestamp() {
        return this.nmsVillageDoor.h();
    }

    @Override
    public Village getVillage() {
        return village;
    }

    public net.minecraft.server.v1_8_R3.VillageDoor getHandle() {
        return this.nmsVillageDoor;
    }
}
