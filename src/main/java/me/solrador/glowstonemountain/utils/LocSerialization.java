/*
 * Turns a location into "world:x:y:z" with floored block coordinates, and parses that string back
 * into a location.
 */
package me.solrador.glowstonemountain.utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;

/**
 * A block location as "WORLD:X:Y:Z", and back.
 */
public class LocSerialization {

    public static String getLiteStringFromLocation(Location loc){
        return loc.getWorld().getName() + ":" + loc.getBlockX() + ":" + loc.getBlockY() + ":" + loc.getBlockZ();
    }

    public static Location getLiteLocationFromString(String s){
        String[] parts = s.split(":");
        // An unknown world name gives a null world, and a string with fewer than four parts
        // throws.
        return new Location(Bukkit.getWorld(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]), Integer.parseInt(parts[3]));
    }
}
