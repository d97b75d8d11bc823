// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager: a view of a game villager.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import net.minecraft.server.v1_8_R3.EntityVillager;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.InventoryHolder;

/**
 * Has no profession or other Villager methods, unlike CraftBukkit's CraftVillager.
 */
public class CraftVillager implements Villager, InventoryHolder {

    private final CraftServer server;
    private final EntityVillager entity;

    public CraftVillager(CraftServer server, EntityVillager entity) {
        this.server = server;
        this.entity = entity;
    }

    public EntityVillager getHandle() {
        return entity;
    }

    public Server getServer() {
        return server;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CraftVillager && ((CraftVillager) other).getHandle() == entity;
    }

    @Override
    public int hashCode() {
        return entity.hashCode();
    }
}
