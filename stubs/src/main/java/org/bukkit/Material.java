// Bukkit API stand-in: materials.
package org.bukkit;

public enum Material {
    AIR, COBBLESTONE, GLOWSTONE, SULPHUR
}
