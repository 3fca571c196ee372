/*
 * Starts the plugin. On enable it makes sure a data.yml exists in the plugin folder and builds one
 * DataManager from it. It hands that same manager to the command executor and the block listener,
 * then starts a repeating task that turns every stored location back into glowstone. The static
 * instance is set first because the DataManager constructor reads the data folder through it. The
 * file must exist before the manager is built.
 */
package me.solrador.glowstonemountain;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;

import me.solrador.glowstonemountain.commands.GlowstonemountainCommand;
import me.solrador.glowstonemountain.events.EventBlockPlace;
import me.solrador.glowstonemountain.utils.DataManager;
import me.solrador.glowstonemountain.utils.LocSerialization;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.plugin.java.JavaPlugin;

public class GlowstoneMountain extends JavaPlugin {

    /**
     * Set at the very start of onEnable, because DataManager reads the data folder through it and
     * needs it before its constructor runs.
     */
    public static GlowstoneMountain instance;
    private DataManager dm;

    public void onEnable(){
        instance = this;
        saveDefaultConfig();
        File f = new File(this.getDataFolder() + File.separator + "data.yml");
        // If the file cannot be created, the plugin disables itself and returns before the
        // manager, command and listener are set up.
        if(!f.exists()){
            try {
                f.createNewFile();
            } catch (IOException e) {
                Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Plugin failed to create data file!");
                Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Please send a private message through SpigotMC.org to 'glowdev42' containing the following:");
                e.printStackTrace();
                Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// The plugin will now disable itself.");
                Bukkit.getPluginManager().disablePlugin(this);
                return;
            }
        }
        this.dm = new DataManager();
        Bukkit.getPluginCommand("glowstonemountain").setExecutor(new GlowstonemountainCommand(dm));
        Bukkit.getPluginManager().registerEvents(new EventBlockPlace(dm), this);
        replenishBlocks();
    }

    public DataManager getDataManager(){
        return dm;
    }

    public void replenishBlocks(){
        // Runs on the main server thread, starting at once and then every 300 ticks, which is 15
        // seconds at 20 ticks per second.
        this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {
                // Each run sets every stored location to glowstone whatever is there now, so the
                // cobblestone left by a normal break becomes glowstone again.
                if(!dm.glowstoneBlocks.isEmpty()){
                    for(String s : dm.glowstoneBlocks){
                        // Each stored string is parsed back into a location, and the world is then
                        // looked up again by name before the block is set.
                        Location loc = LocSerialization.getLiteLocationFromString(s);
                        Bukkit.getWorld(loc.getWorld().getName()).getBlockAt(loc).setType(Material.GLOWSTONE);
                    }
                } else {
                    return;
                }

            }
        }, 0L, 300L);
    }
}
