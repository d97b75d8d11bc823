// Stand-in for the server's net.minecraft.server.v1_8_R3.World: a game world's villagers and village data.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;

public class World {

    public final List<EntityVillager> entityList = new ArrayList<>();
    private final CraftWorld world;
    private final PersistentVillage villages = new PersistentVillage(this);

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    public PersistentVillage ae() {
        return villages;
    }

    public void addEntity(EntityVillager villager) {
        entityList.add(villager);
    }

    /**
     * Advances the server tick and gives each villager the closest village within 32 blocks.
     */
    public void tick() {
        MinecraftServer.currentTick++;
        for (EntityVillager villager : entityList) {
            villager.findVillage();
        }
    }
}
