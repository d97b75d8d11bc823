package norbelix;

import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;

import norbelix.api.VillageApi;
import norbelix.api.VillageSystem;

/**
 * A world of the server stand-in, with the plug-in loaded by plugin.yml's main as a server does.
 */
public class TestWorld {

    public final CraftServer server = new CraftServer();
    public final CraftWorld world = new CraftWorld(server);
    public final VillageApi api;
    public final VillageSystem villages;

    public TestWorld() throws Exception {
        api = (VillageApi) Main.loadPlugin();
        villages = api.getVillages(world);
    }

    /**
     * Places a wooden door and adds it to the village system; assignDoors still has to be called.
     */
    public Location door(int x, int y, int z) {
        Location location = new Location(world, x, y, z);
        location.getBlock().setType(Material.WOODEN_DOOR);
        villages.addDoor(location);
        return location;
    }

    public CraftVillager villager(double x, double y, double z) {
        EntityVillager villager = new EntityVillager(world.getHandle());
        villager.setLocation(x, y, z);
        world.getHandle().addEntity(villager);
        return new CraftVillager(server, villager);
    }
}
