// Stand-in for the server's org.bukkit.craftbukkit.v1_8_R3.CraftServer: the server that worlds and entities belong to.
package org.bukkit.craftbukkit.v1_8_R3;

import org.bukkit.Server;

public class CraftServer implements Server {
}
