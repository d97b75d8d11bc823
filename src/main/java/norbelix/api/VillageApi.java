package norbelix.api;

import org.bukkit.World;
import org.bukkit.entity.Villager;

import norbelix.api.villager.CustomizableVillager;

/**
 * Wraps Bukkit worlds and villagers. Both methods throw IllegalArgumentException when given
 * something other than the CraftBukkit implementation.
 */
public interface VillageApi {

    /**
     * Retrieves the villages system for a specified world.
     * 
     * @param world
     * @return
     * @throws IllegalArgumentException
     *             if the world is not an instance of {@link CraftWorld}
     */
    VillageSystem getVillages(World world);

    /**
     * Converts the given {@link Villager} to a {@link CustomizableVillager}.
     * Changes applied to the CustomizableVillager will be applied to the given villager.
     * 
     * @param villager
     * @return
     * @throws IllegalArgumentException
     *             if the villager is not an instance of {@link CraftVillager}
     */
    CustomizableVillager getCustomizableVillager(Villager villager);
}
