// Bukkit API stand-in: holds the running server.
package org.bukkit;

import java.util.logging.Logger;
import org.bukkit.command.Command;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static Server server;

    /**
     * Replaces any earlier server; Bukkit throws on a second one.
     */
    public static void setServer(Server server) { Bukkit.server = server; }
    public static Logger getLogger() { return Logger.getLogger("Server"); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static Command getPluginCommand(String name) { return server.getPluginCommand(name); }
    public static World getWorld(String name) { return server.getWorld(name); }
}
