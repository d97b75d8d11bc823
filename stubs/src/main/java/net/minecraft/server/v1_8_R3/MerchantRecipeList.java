// Stand-in for the server's net.minecraft.server.v1_8_R3.MerchantRecipeList: a villager's trades.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;

public class MerchantRecipeList extends ArrayList<MerchantRecipe> {

    private static final long serialVersionUID = 1L;
}
