// Stand-in for the server's org.bukkit.Server: no members, since the plug-in calls none.
package org.bukkit;

public interface Server {
}
