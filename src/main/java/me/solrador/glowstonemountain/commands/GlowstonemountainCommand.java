/*
 * Gives a player with the use permission one glowstone item carrying a special name and lore. The
 * listener builds the same item again and compares against it, so the name and lore here must stay
 * identical to those in EventBlockPlace. Console senders are refused, and a player with no empty
 * slot gets a message instead of the item.
 */
package me.solrador.glowstonemountain.commands;

import java.util.ArrayList;
import java.util.List;

import me.solrador.glowstonemountain.utils.DataManager;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GlowstonemountainCommand implements CommandExecutor {

    DataManager dm;

    public GlowstonemountainCommand(DataManager dm){
        this.dm = dm;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Every handled case returns true; false is returned only for a different command name,
        // which makes Bukkit show the usage text.
        if(cmd.getName().equalsIgnoreCase("glowstonemountain")){
            if(!(sender instanceof Player)){
                sender.sendMessage(ChatColor.RED + "Sorry, you need to be a player to execte this command.");
                return true;
            }
            Player player = (Player) sender;
            if(player.hasPermission("glowstonemountain.use")) {
                ItemStack gst = new ItemStack(Material.GLOWSTONE);
                ItemMeta gstM = gst.getItemMeta();
                gstM.setDisplayName(ChatColor.LIGHT_PURPLE.toString() + ChatColor.BOLD + "Glowstone Mountain");
                List<String> lore = new ArrayList<>();
                lore.add(ChatColor.GRAY + "Place me down to create a");
                lore.add(ChatColor.GRAY + "regenerating piece of glowstone.");
                gstM.setLore(lore);
                gst.setItemMeta(gstM);
                // firstEmpty returns -1 when no slot is free. A full inventory is therefore
                // refused even when an existing stack of the same item has room.
                if (player.getInventory().firstEmpty() != -1) {
                    player.getInventory().addItem(gst);
                } else {
                    player.sendMessage(ChatColor.RED + "Free up space in your inventory first!");
                }
            } else {
                player.sendMessage(ChatColor.RED + "You do not have permission for this.");
            }
            return true;
        }
        return false;
    }
}
