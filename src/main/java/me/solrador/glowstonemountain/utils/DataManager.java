/*
 * Keeps the recorded glowstone locations as a list of strings made by LocSerialization. The list
 * is loaded from the blocks key of data.yml when the manager is built, and the whole list is
 * written back after every add or remove. Lookups compare the serialized strings, so two locations
 * match only when they serialize the same way. The repeating task reads the public list directly,
 * while the listener changes it only through these methods.
 */
package me.solrador.glowstonemountain.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.solrador.glowstonemountain.GlowstoneMountain;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class DataManager {

    /**
     * Replaced in the constructor by the list read from the file. A missing key gives an empty
     * list from getStringList.
     */
    public List<String> glowstoneBlocks = new ArrayList<>();
    public DataManager(){
        // Relies on the plugin's static instance, so a manager must only be built after onEnable
        // has set it.
        File f = new File(GlowstoneMountain.instance.getDataFolder() + File.separator + "data.yml");
        YamlConfiguration data = YamlConfiguration.loadConfiguration(f);
        glowstoneBlocks = data.getStringList("blocks");
    }

    public void addBlock(Location loc){
        File f = new File(GlowstoneMountain.instance.getDataFolder() + File.separator + "data.yml");
        // The file is reloaded only to get a configuration to save into. The in-memory list, not
        // the file's contents, becomes the stored value.
        YamlConfiguration data = YamlConfiguration.loadConfiguration(f);
        // Duplicates are not added again, but the file is still saved.
        if(!checkBlock(loc)){
            glowstoneBlocks.add(LocSerialization.getLiteStringFromLocation(loc));
        }
        data.set("blocks", glowstoneBlocks);
        try {
            data.save(f);
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Plugin failed to save data file!");
            Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Please send a private message through SpigotMC.org to 'glowdev42' containing the following:");
            e.printStackTrace();
        }
    }

    public boolean checkBlock(Location loc){
        if(glowstoneBlocks.contains(LocSerialization.getLiteStringFromLocation(loc))){
            return true;
        }
        return false;
    }

    public void removeBlock(Location loc){
        File f = new File(GlowstoneMountain.instance.getDataFolder() + File.separator + "data.yml");
        YamlConfiguration data = YamlConfiguration.loadConfiguration(f);
        // Removing a location that is not recorded leaves the list unchanged, yet the file is
        // still rewritten.
        glowstoneBlocks.remove(LocSerialization.getLiteStringFromLocation(loc));
        data.set("blocks", glowstoneBlocks);
        try {
            data.save(f);
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Plugin failed to save data file!");
            Bukkit.getLogger().log(Level.SEVERE, "////// ERROR ////// Please send a private message through SpigotMC.org to 'glowdev42' containing the following:");
            e.printStackTrace();
        }
    }
}
