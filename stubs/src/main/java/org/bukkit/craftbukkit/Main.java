// Stand-in for the server's start, org.bukkit.craftbukkit.Main: makes a world with doors and villagers, loads the
// plug-in that plugin.yml names and, as a calling plug-in would, forms villages through its VillageApi.
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

import norbelix.api.VillageApi;
import norbelix.api.VillageSystem;
import norbelix.api.village.Village;

/**
 * Builds a world from x,y,z arguments and ticks it once, unlike CraftBukkit's Main, which starts a
 * server.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("usage: java -cp target/classes org.bukkit.craftbukkit.Main x,y,z [x,y,z ...]  (a wooden door and a villager at each)");
            return;
        }
        CraftWorld world = new CraftWorld(new CraftServer());
        List<Location> doors = new ArrayList<>();
        for (String arg : args) {
            String[] xyz = arg.split(",");
            Location door = new Location(world, Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
            door.getBlock().setType(Material.WOODEN_DOOR);
            EntityVillager villager = new EntityVillager(world.getHandle());
            villager.setLocation(door.getX() + 1, door.getY(), door.getZ());
            world.getHandle().addEntity(villager);
            doors.add(door);
        }

        VillageApi api = (VillageApi) loadPlugin();
        VillageSystem villages = api.getVillages(world);
        for (Location door : doors) {
            villages.addDoor(door);
        }
        villages.assignDoors();
        world.getHandle().tick();

        System.out.println(villages.getVillages().size() + " village(s)");
        for (Village village : villages) {
            Location center = village.getCenter();
            System.out.println("center " + (int) center.getX() + "," + (int) center.getY() + "," + (int) center.getZ() + " radius " + village.getRadius()
                    + " doors " + village.getHouses().size() + " villagers " + village.getVillagerCount());
        }
    }

    /**
     * Loads the class that plugin.yml's main names, as a server does.
     */
    public static Object loadPlugin() throws Exception {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(Main.class.getClassLoader().getResourceAsStream("plugin.yml"), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("main:")) {
                    // No check that the class extends JavaPlugin, which Bukkit's plug-in loader
                    // requires.
                    return Class.forName(line.substring("main:".length()).trim()).newInstance();
                }
            }
        }
        throw new IllegalStateException("plugin.yml names no main class");
    }
}
