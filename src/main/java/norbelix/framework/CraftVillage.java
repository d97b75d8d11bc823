/*
 * Wraps a server-side village object and exposes it through the Village API. Positions come from
 * the handle as block positions and are turned into Bukkit Locations in the world read from the
 * handle's declared field. Golem rules and the villager list are derived from the center, radius,
 * door count and villager count. Wrappers are recreated freely, so identity is defined by the
 * wrapped handle.
 */
package norbelix.framework;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.World;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.Villager;
import org.bukkit.util.Vector;

import norbelix.api.village.Village;
import norbelix.api.village.VillageDoor;
import norbelix.util.ReflectionUtil;

public class CraftVillage implements Village {

    private static final String WORLD = "a";
    private static final String CENTER = "d";
    private static final String RECALC_CENTER = "n";
    private static final String GOLEM_COUNT = "l";

    private net.minecraft.server.v1_8_R3.Village nmsVillage;

    public CraftVillage(net.minecraft.server.v1_8_R3.Village village) {
        this.nmsVillage = village;
    }

    @Override
    public Location getCenter() {
        BlockPosition centre = nmsVillage.a();
        World world = (World) ReflectionUtil.getDeclaredFieldValue(nmsVillage, WORLD);
        return new Location(world.getWorld(), centre.getX(), centre.getY(), centre.getZ());
    }

    public void setCenter(Location loc) {
        // Only the stored center field changes; the radius and the door coordinate sum are left as
        // they were.
        BlockPosition centre = new BlockPosition(loc.getX(), loc.getY(), loc.getZ());
        ReflectionUtil.setDeclaredFieldValue(nmsVillage, CENTER, centre);
    }

    @Override
    public Vector getSummedDoorCoords() {
        BlockPosition summedDoorCoords = (BlockPosition) ReflectionUtil.getDeclaredFieldValue(nmsVillage, "c");
        return new Vector(summedDoorCoords.getX(), summedDoorCoords.getY(), summedDoorCoords.getZ());
    }

    public void recalculateCenter() {
        ReflectionUtil.invokeMethod(nmsVillage, RECALC_CENTER);
    }

    @Override
    public int getRadius() {
        return nmsVillage.b();
    }

    @Override
    public int getVillagerCount() {
        return nmsVillage.e();
    }

    @Override
    public int getIronGolemCount() {
        return (Integer) ReflectionUtil.getDeclaredFieldValue(nmsVillage, GOLEM_COUNT);
    }

    @Override
    public List<VillageDoor> getHouses() {
        // Builds a new list of wrappers on every call, and each door points back to this village
        // to find its world.
        return nmsVillage.f().stream().map((nmsDoor) -> new CraftVillageDoor(this, nmsDoor)).collect(Collectors.toList());
    }

    @Override
    public boolean canSpawnGolems() {
        // With 25 houses and 30 villagers, golems are allowed while fewer than 3 (30 / 10) exist.
        // With 9 villagers the integer division gives 0, so golems are never allowed.
        if (this.getHouses().size() > 20 && this.getIronGolemCount() < (this.getVillagerCount() / 10)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Location[] getGolemSpawnArea() {
        Location center = getCenter();
        // These are the corners of a 16 by 6 by 16 box. A center at (100, 64, 200) gives (92, 61,
        // 192) and (108, 67, 208). Cloning leaves the center unchanged.
        return new Location[] {center.clone().add(-8, -3, -8), center.clone().add(8, 3, 8)};
    }

    @Override
    public List<Villager> getVillagers() {
        // Searches a box that reaches radius + 16 blocks from the center on each axis, which is 48
        // for a radius of 32. Only villagers whose own village field holds this same handle are
        // kept.
        return getCenter().getWorld().getNearbyEntities(getCenter(), getRadius() + 16, getRadius() + 16, getRadius() + 16)
                .stream()
                .filter((entity) -> entity instanceof CraftVillager)
                .map((entity) -> (CraftVillager) entity)
                .filter((villager) -> this.equals(new CraftCustomizableVillager(villager).getVillage()))
                .collect(Collectors.toList());
    }

    /**
     * Compares by handle identity, which is what getVillagers relies on when it checks membership.
     */
    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof CraftVillage) {
            return ((CraftVillage) object).getHandle() == nmsVillage;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return nmsVillage.hashCode();
    }

    public net.minecraft.server.v1_8_R3.Village getHandle() {
        return this.nmsVillage;
    }
}
