/*
 * Keeps the shared DataManager's list of regenerating glowstone locations in step with placing and
 * breaking. Placing the special item records its location. Breaking a recorded location is
 * cancelled and then handled here. A permitted player who is sneaking removes the block for good.
 * Anyone else breaks it into its normal drops, sometimes with extra sulphur, and it is left as
 * cobblestone until the repeating task in the main plugin turns it back into glowstone.
 */
package me.solrador.glowstonemountain.events;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.solrador.glowstonemountain.utils.DataManager;
import me.solrador.glowstonemountain.utils.LocSerialization;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EventBlockPlace implements Listener {

    DataManager dm;

    public EventBlockPlace(DataManager dm){
        this.dm = dm;
    }

    @EventHandler
    public void onBlockPlace(BlockPlaceEvent event){
        // Placements already cancelled by another handler are skipped, so nothing is recorded for
        // a block that was never placed.
        if(event.isCancelled()){
            return;
        }
        Player player = event.getPlayer();

        Block b = event.getBlock();

        // Rebuilds the item handed out by the command. If the name or lore there changes, it must
        // change here too, or placed items will no longer be recognised.
        ItemStack gst = new ItemStack(Material.GLOWSTONE);
        ItemMeta gstM = gst.getItemMeta();
        gstM.setDisplayName(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "Glowstone Mountain");
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.GRAY + "Place me down to create a");
        lore.add(ChatColor.GRAY + "regenerating piece of glowstone.");
        gstM.setLore(lore);
        gst.setItemMeta(gstM);

        // Compare type and meta only, so stacked items are recognised too
        if(gst.isSimilar(player.getItemInHand())){
            player.sendMessage(ChatColor.GREEN + "Placed a glowstone block at: " + ChatColor.WHITE + LocSerialization.getLiteStringFromLocation(b.getLocation()));
            // addBlock ignores a location that is already recorded and writes the whole list to
            // disk.
            dm.addBlock(b.getLocation());
        }
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event){
        if(event.isCancelled()){
            return;
        }
        Player player = event.getPlayer();
        Block b = event.getBlock();
        // Only recorded locations are handled here. The break is cancelled so the server does not
        // process it, and the code below decides what happens to the block.
        if(dm.checkBlock(b.getLocation())){
            event.setCancelled(true);
            // If a recorded spot is not glowstone, such as the cobblestone left by an earlier
            // break, the break stays cancelled and nothing else happens.
            if(b.getType().equals(Material.GLOWSTONE)) {
                if (player.hasPermission("glowstonemountain.use")) {
                    if (player.isSneaking()) {
                        event.setCancelled(true);
                        // The location is removed from the list and the file before the block is
                        // cleared, so the repeating task will not put the glowstone back.
                        dm.removeBlock(b.getLocation());
                        player.sendMessage(ChatColor.GREEN + "Removed glowstone block at: " + ChatColor.WHITE + LocSerialization.getLiteStringFromLocation(b.getLocation()));
                        b.setType(Material.AIR);
                    } else {
                        player.sendMessage(ChatColor.GREEN + "Break the block while in SHIFT to remove it completely.");
                        // nextInt(100) gives 0 to 99 and only 0 to 5 pass, so there is a 6 in 100
                        // chance of dropping two sulphur.
                        if (new Random().nextInt(100) < 6) {
                            Bukkit.getWorld(b.getWorld().getName()).dropItemNaturally(b.getLocation(), new ItemStack(Material.SULPHUR, 2));
                        }
                        // breakNaturally drops the usual items and clears the block. Cobblestone
                        // then fills the spot, and because the location stays recorded it becomes
                        // glowstone again on the task's next run.
                        Bukkit.getWorld(b.getWorld().getName()).getBlockAt(b.getLocation()).breakNaturally();
                        b.setType(Material.AIR);
                        Bukkit.getWorld(b.getWorld().getName()).getBlockAt(b.getLocation()).setType(Material.COBBLESTONE);
                    }
                } else {
                    // Players without the permission get the same regenerating break, but with no
                    // message.
                    if (new Random().nextInt(100) < 6) {
                        Bukkit.getWorld(b.getWorld().getName()).dropItemNaturally(b.getLocation(), new ItemStack(Material.SULPHUR, 2));
                    }
                    Bukkit.getWorld(b.getWorld().getName()).getBlockAt(b.getLocation()).breakNaturally();
                    b.setType(Material.AIR);
                    Bukkit.getWorld(b.getWorld().getName()).getBlockAt(b.getLocation()).setType(Material.COBBLESTONE);
                }
            }
        }
    }
}
