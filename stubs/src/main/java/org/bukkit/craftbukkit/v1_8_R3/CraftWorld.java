// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftWorld: holds its blocks and its game world.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R3.BlockPosition;
import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.Entity;

public class CraftWorld implements World {

    private final CraftServer server;
    private final net.minecraft.server.v1_8_R3.World world = new net.minecraft.server.v1_8_R3.World(this);
    private final Map<BlockPosition, Block> blocks = new HashMap<>();

    public CraftWorld(CraftServer server) {
        this.server = server;
    }

    public net.minecraft.server.v1_8_R3.World getHandle() {
        return world;
    }

    @Override
    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(new BlockPosition(x, y, z), position -> new Block());
    }

    /**
     * Each villager of the game world inside the box, each axis plus or minus the given half-size.
     */
    @Override
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        // Only villagers are returned here, while CraftBukkit's getNearbyEntities returns any
        // entity in the box.
        List<Entity> nearby = new ArrayList<>();
        for (EntityVillager villager : world.entityList) {
            if (Math.abs(villager.locX - location.getX()) <= x && Math.abs(villager.locY - location.getY()) <= y
                    && Math.abs(villager.locZ - location.getZ()) <= z) {
                nearby.add(new CraftVillager(server, villager));
            }
        }
        return nearby;
    }
}
