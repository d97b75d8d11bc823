// Stand-in for the server's net.minecraft.server.v1_8_R3.EntityVillager: a game villager's position and state.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.HumanEntity;

public class EntityVillager {

    public double locX;
    public double locY;
    public double locZ;

    private final World world;
    private boolean bu;
    private MerchantRecipeList br;
    private Village village;
    private HumanEntity tradingPlayer;
    private int bx;
    private int by;
    private int riches;

    /**
     * Only keeps the world; the server's constructor also sets the profession and adds AI goals.
     */
    public EntityVillager(World world) {
        this.world = world;
    }

    public void setLocation(double x, double y, double z) {
        locX = x;
        locY = y;
        locZ = z;
    }

    public void o(boolean willing) {
        bu = willing;
    }

    Village getVillage() {
        return village;
    }

    void findVillage() {
        village = world.ae().getClosestVillage(new BlockPosition(locX, locY, locZ), 32);
    }
}
