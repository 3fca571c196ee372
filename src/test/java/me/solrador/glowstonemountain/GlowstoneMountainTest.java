/*
 * Runs the plugin end to end on an in-memory server in a temporary folder, driving it with console
 * lines and checking blocks, drops, messages and data.yml. Each test starts with Ann made op and
 * given the marked item in slot 0, which is her held slot.
 */
package me.solrador.glowstonemountain;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GlowstoneMountainTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;
    private Player ann;
    private boolean cancelPlacing;

    @Before
    public void start() throws Exception {
        server = new Server(folder.getRoot());
        // Registered before the plugin, so this handler runs first and the plugin sees any
        // cancellation.
        server.getPluginManager().registerEvents(new Listener() {
            @EventHandler
            public void protect(BlockPlaceEvent event) { event.setCancelled(cancelPlacing); }
        }, null);
        server.loadPlugin(getClass().getClassLoader());
        ann = server.getPlayer("Ann");
        run("Ann op", "Ann /glowstonemountain");
    }

    private void run(String... consoleLines) {
        for (String line : consoleLines) server.run(line);
    }

    private Material type(int x, int y, int z) {
        return server.getWorld("world").getBlockAt(new Location(null, x, y, z)).getType();
    }

    private List<String> stored() {
        return YamlConfiguration.loadConfiguration(new File(folder.getRoot(), "GlowstoneMountain/data.yml")).getStringList("blocks");
    }

    private String last(CommandSender sender) {
        return ChatColor.stripColor(sender.messages.get(sender.messages.size() - 1));
    }

    @Test
    public void aLaterStartRestoresStoredBlocks() throws Exception {
        assertTrue(new File(folder.getRoot(), "GlowstoneMountain/config.yml").exists());
        run("Ann place 3 64 -2");
        // A second server on the same folder has a fresh world, so this glowstone can only come
        // from data.yml.
        server = new Server(folder.getRoot());
        server.loadPlugin(getClass().getClassLoader());
        run("tick 1");
        assertEquals(GLOWSTONE, type(3, 64, -2));
    }

    @Test
    public void commandGivesTheMarkedItemOnlyToAPlayerWithPermissionAndRoom() {
        ItemMeta meta = ann.getInventory().getItem(0).getItemMeta();
        // The lore list prints in brackets, with its lines joined by commas.
        assertEquals("Glowstone Mountain [Place me down to create a, regenerating piece of glowstone.]", ChatColor.stripColor(meta.getDisplayName() + " " + meta.getLore()));
        // The console is not a player and Bob is not op, so both are refused.
        run("/glowstonemountain", "Bob /glowstonemountain");
        assertEquals("Sorry, you need to be a player to execte this command.", last(server.console));
        assertEquals("You do not have permission for this.", last(server.getPlayer("Bob")));
        // 35 cobblestones fill slots 1 to 35, so no slot is free.
        for (int i = 1; i < 36; i++) run("Ann give COBBLESTONE");
        run("Ann /glowstonemountain");
        assertEquals("Free up space in your inventory first!", last(ann));
    }

    @Test
    public void onlyAPlacedMarkedItemIsStored() {
        run("Ann place 1 64 1");
        assertEquals("Placed a glowstone block at: world:1:64:1", last(ann));
        // Placing emptied slot 0, so the plain glowstone and then the next marked item each land
        // there.
        run("Ann give GLOWSTONE", "Ann place 2 64 2", "Ann /glowstonemountain");
        cancelPlacing = true;
        run("Ann place 3 64 3");
        assertEquals(Arrays.asList("world:1:64:1"), stored());
        // Only the first placement messaged Ann; the commands and the other placements sent
        // nothing.
        assertEquals(1, ann.messages.size());
    }

    @Test
    public void aStoredBlockBreaksToCobblestoneUnlessASneakingOpRemovesIt() {
        // Breaking a stored block leaves cobblestone, and breaking that cobblestone again keeps
        // it.
        run("Ann place 1 64 1", "Ann break 1 64 1", "Ann break 1 64 1");
        // Bob is not op, so his sneaking still leaves cobblestone.
        run("Ann /glowstonemountain", "Ann place 2 64 2", "Bob sneak", "Bob break 2 64 2");
        run("Ann /glowstonemountain", "Ann place 3 64 3", "Ann sneak", "Ann break 3 64 3");
        run("Ann give GLOWSTONE", "Ann place 4 64 4", "Ann break 4 64 4");
        assertEquals(Arrays.asList(COBBLESTONE, COBBLESTONE, AIR, AIR), Arrays.asList(type(1, 64, 1), type(2, 64, 2), type(3, 64, 3), type(4, 64, 4)));
        assertEquals(3, server.getWorld("world").drops.stream().filter(drop -> drop.getType() == GLOWSTONE).count());
        // Only the sneaking op's removal at 3 64 3 dropped its stored entry.
        assertEquals(Arrays.asList("world:1:64:1", "world:2:64:2"), stored());
    }

    @Test
    public void theTaskTurnsStoredLocationsBackIntoGlowstoneEvery300Ticks() {
        run("Ann place 1 64 1", "Ann /glowstonemountain", "Ann place -4 70 -9", "tick 1");
        run("Ann break 1 64 1", "Ann break -4 70 -9", "tick 299");
        assertEquals(COBBLESTONE, type(1, 64, 1));
        // The first tick 1 ran scheduler tick 0 and ticks 1 to 299 left the cobblestone, so this
        // is tick 300, when both blocks turn back.
        run("tick 1");
        assertEquals(Arrays.asList(GLOWSTONE, GLOWSTONE), Arrays.asList(type(1, 64, 1), type(-4, 70, -9)));
    }
}
