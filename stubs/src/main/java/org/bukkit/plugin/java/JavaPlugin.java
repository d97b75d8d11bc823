// Stand-in for the server's org.bukkit.plugin.java.JavaPlugin: the base class a loaded plug-in extends.
package org.bukkit.plugin.java;

public abstract class JavaPlugin {
}
