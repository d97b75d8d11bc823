// Stand-in for the server's org.bukkit.entity.Entity: no members, since the plug-in calls none.
package org.bukkit.entity;

public interface Entity {
}
