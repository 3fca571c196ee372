// Bukkit API stand-in: a player, placing and breaking as a server does.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.block.*;
import org.bukkit.inventory.*;

public class Player extends CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op, sneaking;

    public Player(String name) { super(name); }
    public void setOp(boolean op) { this.op = op; }
    /**
     * Any permission is granted exactly when op; Bukkit checks each permission's own settings.
     */
    public boolean hasPermission(String name) { return op; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public PlayerInventory getInventory() { return inventory; }
    public ItemStack getItemInHand() { return inventory.getItemInHand(); }

    public void place(Block block) {
        ItemStack hand = getItemInHand();
        Material was = block.getType();
        block.setType(hand.getType());
        BlockPlaceEvent event = new BlockPlaceEvent(block, this);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) block.setType(was);
        else if (hand.getAmount() > 1) hand.setAmount(hand.getAmount() - 1);
        else inventory.setItemInHand(null);
    }

    public void breakBlock(Block block) {
        BlockBreakEvent event = new BlockBreakEvent(block, this);
        Bukkit.getPluginManager().callEvent(event);
        if (!event.isCancelled()) block.breakNaturally();
    }
}
