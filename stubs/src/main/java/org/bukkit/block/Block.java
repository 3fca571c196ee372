// Bukkit API stand-in: a block.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public class Block {
    private final World world;
    private final int x, y, z;
    private Material type = Material.AIR;

    public Block(World world, int x, int y, int z) { this.world = world; this.x = x; this.y = y; this.z = z; }
    public World getWorld() { return world; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }

    /**
     * Drops one item of its own type; Bukkit drops the block's game drops.
     */
    public void breakNaturally() {
        if (type != Material.AIR) world.dropItemNaturally(getLocation(), new ItemStack(type));
        type = Material.AIR;
    }
}
