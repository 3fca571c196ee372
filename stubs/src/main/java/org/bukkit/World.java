// Bukkit API stand-in: a world of blocks in memory.
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final Map<String, Block> blocks = new HashMap<>();
    public final List<ItemStack> drops = new ArrayList<>();

    public World(String name) { this.name = name; }
    public String getName() { return name; }

    public Block getBlockAt(Location l) {
        return blocks.computeIfAbsent(l.getBlockX() + " " + l.getBlockY() + " " + l.getBlockZ(), k -> new Block(this, l.getBlockX(), l.getBlockY(), l.getBlockZ()));
    }

    /**
     * Only records the stack here; Bukkit spawns an item entity and returns it.
     */
    public void dropItemNaturally(Location l, ItemStack item) {
        drops.add(item);
        System.out.println("Dropped " + item.getAmount() + " " + item.getType());
    }
}
