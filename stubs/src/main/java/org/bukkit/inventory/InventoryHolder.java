// Stand-in for the server's org.bukkit.inventory.InventoryHolder: no members, since the plug-in calls none.
package org.bukkit.inventory;

public interface InventoryHolder {
}
