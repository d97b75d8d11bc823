/*
 * Plugin entry point that also serves the public village API. Each call wraps a live server object
 * in a new adapter from the framework package. Any world or villager that is not backed by
 * CraftBukkit's implementation classes is rejected with an IllegalArgumentException. No state is
 * kept between calls, so every request builds a fresh wrapper over the same underlying server
 * data.
 */
package norbelix;

import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.Villager;
import org.bukkit.plugin.java.JavaPlugin;

import norbelix.api.VillageApi;
import norbelix.api.VillageSystem;
import norbelix.api.villager.CustomizableVillager;
import norbelix.framework.CraftCustomizableVillager;
import norbelix.framework.CraftVillageSystem;

public class VillageUtilitiesPlugin extends JavaPlugin implements VillageApi {

    @Override
    public VillageSystem getVillages(World world) {
        if (world instanceof CraftWorld) {
            return new CraftVillageSystem((CraftWorld) world);
        } else {
            throw new IllegalArgumentException("Nice try, I do not accept custom world implementations unless they extend CraftWorld!");
        }
    }

    @Override
    public CustomizableVillager getCustomizableVillager(Villager villager) {
        if (villager instanceof CraftVillager) {
            return new CraftCustomizableVillager((CraftVillager) villager);
        } else {
            throw new IllegalArgumentException("Villager must be an instance of CraftVillager!");
        }
    }
}
