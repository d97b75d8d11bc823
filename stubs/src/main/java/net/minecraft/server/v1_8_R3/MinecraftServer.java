// Stand-in for the server's net.minecraft.server.v1_8_R3.MinecraftServer: only the tick counter.
package net.minecraft.server.v1_8_R3;

public class MinecraftServer {

    public static int currentTick;
}
