/*
 * Villager view that also exposes trading and village internals: its trade list, owning village
 * and current trading player, plus writable willingness, career, career level and riches, all read
 * from and written to the same entity.
 */
package norbelix.api.villager;

import java.util.List;

import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.InventoryHolder;

import norbelix.api.village.Village;

@SuppressWarnings("deprecation")
public interface CustomizableVillager extends Villager, InventoryHolder {

    List<VillagerTrade> getTrades();

    Village getVillage();

    HumanEntity getTradingPlayer();

    boolean isWilling();

    void setWilling(boolean willing);

    @Deprecated
    int getCareer();

    @Deprecated
    void setCareer(int career);

    int getCareerLevel();

    void setCareerLevel(int careerLevel);

    int getRiches();

    void setRiches(int riches);

}
