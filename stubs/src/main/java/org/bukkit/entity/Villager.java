// Stand-in for the server's org.bukkit.entity.Villager: no members, since the plug-in calls none.
package org.bukkit.entity;

public interface Villager extends Entity {
}
