// Bukkit API stand-in: a plug-in's main class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;

public class JavaPlugin {
    private Server server;
    private File dataFolder;

    public void init(Server server, File dataFolder) { this.server = server; this.dataFolder = dataFolder; }
    public void onEnable() { }
    public Server getServer() { return server; }
    public File getDataFolder() { return dataFolder; }

    /** Copies the plug-in's config.yml to the data folder, if none is there. */
    public void saveDefaultConfig() {
        File config = new File(dataFolder, "config.yml");
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            dataFolder.mkdirs();
            if (!config.exists()) Files.copy(in, config.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
