/*
 * Gives access to one world's village collection. The constructor fetches the world's
 * PersistentVillage once, and every method reads or drives that shared object. Villages are
 * wrapped on demand, so each listing or lookup returns new CraftVillage objects over the same
 * handles. Doors are registered by position and assigned through reflected method calls on the
 * collection.
 */
package norbelix.framework;

import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.PersistentVillage;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.util.Vector;

import norbelix.api.VillageSystem;
import norbelix.api.village.Village;
import norbelix.util.ReflectionUtil;

public class CraftVillageSystem implements VillageSystem, Iterable<Village> {

    PersistentVillage nmsVillages;

    public CraftVillageSystem(CraftWorld world) {
        this.nmsVillages = world.getHandle().ae();
    }

    @Override
    public List<Village> getVillages() {
        return nmsVillages.getVillages().stream().map(CraftVillage::new).collect(Collectors.toList());
    }

    /**
     * Iterates a list built at call time, so villages added later are not seen, and removing
     * through the iterator does not touch the collection.
     */
    @Override
    public Iterator<Village> iterator() {
        return getVillages().iterator();
    }

    public Village getClosestVillage(Vector closestBy, int radiusTillVillageEdge) {
        // A null lookup result, meaning no village qualifies, is returned as null rather than
        // wrapped.
        return Optional.ofNullable(nmsVillages.getClosestVillage(new BlockPosition(closestBy.getX(), closestBy.getY(), closestBy.getZ()), radiusTillVillageEdge)).map(CraftVillage::new).orElse(null);
    }

    @Override
    public Village getClosestVillage(Location location, int radiusTillVillageEdge) {
        return getClosestVillage(location.toVector(), radiusTillVillageEdge);
    }

    @Override
    public void addDoor(Location loc) {
        // the placed door block is WOODEN_DOOR; WOOD_DOOR is the item
        if (loc.getBlock().getType() == Material.WOODEN_DOOR) {
            // The door's block position is passed to the collection's reflected method.
            ReflectionUtil.invokeMethod(nmsVillages, "d", new BlockPosition(loc.getX(), loc.getY(), loc.getZ()));
        } else {
            throw new IllegalArgumentException("Block on the location is not a wooden door!");
        }
    }

    @Override
    public void assignDoors() {
        ReflectionUtil.invokeMethod(nmsVillages, "g");
    }
}
