/*
 * Presents a CraftBukkit villager as a CustomizableVillager by building a second CraftVillager
 * wrapper over the same server entity handle. Inherited Villager methods and the added accessors
 * therefore act on that one entity. Most of the added accessors read or write the handle's
 * declared fields by name through ReflectionUtil, using the string constants below. The original
 * wrapper is kept only for equality and hashing.
 */
package norbelix.framework;

import java.util.List;

import net.minecraft.server.v1_8_R3.MerchantRecipeList;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftVillager;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Villager;

import norbelix.api.village.Village;
import norbelix.api.villager.CustomizableVillager;
import norbelix.api.villager.VillagerTrade;
import norbelix.util.ReflectionUtil;

public class CraftCustomizableVillager extends CraftVillager implements CustomizableVillager {

    /**
     * Declared field names on the server-side villager; they are looked up on getHandle() at every
     * call rather than cached.
     */
    private static final String IS_WILLING = "bu";
    private static final String NMS_TRADES = "br";
    private static final String VILLAGE = "village";
    private static final String TRADING_PLAYER = "tradingPlayer";

    private static final String CAREER = "bx";
    private static final String CAREER_LEVEL = "by";
    private static final String RICHES = "riches";

    private CraftVillager villager;

    /**
     * The handle is shared, not copied, so changes made through this object show up on daVillager
     * too.
     */
    public CraftCustomizableVillager(CraftVillager daVillager) {
        super((CraftServer) daVillager.getServer(), daVillager.getHandle());
        this.villager = daVillager;
    }

    @Override
    public List<VillagerTrade> getTrades() {
        return new CraftVillagerTradeList(getNMSTrades());
    }

    @Override
    public Village getVillage() {
        net.minecraft.server.v1_8_R3.Village nmsVillage = (net.minecraft.server.v1_8_R3.Village) ReflectionUtil.getDeclaredFieldValue(getHandle(), VILLAGE);
        // A null field means the villager belongs to no village; that case maps to null rather
        // than to a wrapper.
        if (nmsVillage != null) {
            return new CraftVillage(nmsVillage);
        } else {
            return null;
        }
    }

    @Override
    public HumanEntity getTradingPlayer() {
        return (HumanEntity) ReflectionUtil.getDeclaredFieldValue(getHandle(), TRADING_PLAYER);
    }

    /**
     * If the field is still null, an empty list is created and stored, and the field is then read
     * again. Callers therefore get the instance the entity actually holds, and later calls return
     * that same list.
     */
    private MerchantRecipeList getNMSTrades() {
        MerchantRecipeList trades = (MerchantRecipeList) ReflectionUtil.getDeclaredFieldValue(getHandle(), NMS_TRADES);
        if (trades == null) {
            trades = new MerchantRecipeList();
            ReflectionUtil.setDeclaredFieldValue(getHandle(), NMS_TRADES, trades);
            return (MerchantRecipeList) ReflectionUtil.getDeclaredFieldValue(getHandle(), NMS_TRADES);
        } else {
            return trades;
        }
    }

    @Override
    public boolean isWilling() {
        return (boolean) ReflectionUtil.getDeclaredFieldValue(getHandle(), IS_WILLING);
    }

    @Override
    public void setWilling(boolean willing) {
        getHandle().o(willing);
    }

    @Override
    public int getCareer() {
        return (Integer) ReflectionUtil.getDeclaredFieldValue(getHandle(), CAREER);
    }

    @Override
    public void setCareer(int career) {
        ReflectionUtil.setDeclaredFieldValue(getHandle(), CAREER, career);
    }

    @Override
    public int getCareerLevel() {
        return (Integer) ReflectionUtil.getDeclaredFieldValue(getHandle(), CAREER_LEVEL);
    }

    @Override
    public void setCareerLevel(int careerLevel) {
        ReflectionUtil.setDeclaredFieldValue(getHandle(), CAREER_LEVEL, careerLevel);
    }

    @Override
    public int getRiches() {
        return (Integer) ReflectionUtil.getDeclaredFieldValue(getHandle(), RICHES);
    }

    @Override
    public void setRiches(int riches) {
        ReflectionUtil.setDeclaredFieldValue(getHandle(), RICHES, riches);
    }

    /**
     * Equality delegates to the wrapped CraftVillager. Another customizable wrapper is compared
     * through its own wrapped villager, a plain Villager is compared directly, and anything else
     * is unequal. hashCode uses the same delegate, so the two stay consistent.
     */
    @Override
    public boolean equals(Object villager) {
        if (villager instanceof Villager) {
            if (villager instanceof CustomizableVillager) {
                CraftCustomizableVillager cVillager = (CraftCustomizableVillager) villager;
                return this.villager.equals(cVillager.villager);
            } else {
                return this.villager.equals(villager);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() { return villager.hashCode(); }
}
