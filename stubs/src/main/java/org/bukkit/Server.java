// Stand-in for a Minecraft server: one world, a plug-in, ticks, and a console (main).
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File pluginsFolder;
    private final World world = new World("world");
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    public final CommandSender console = new CommandSender("CONSOLE");

    public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }
    public PluginManager getPluginManager() { return pluginManager; }
    public BukkitScheduler getScheduler() { return scheduler; }
    public Command getPluginCommand(String name) { return commands.get(name); }
    public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
    /**
     * Makes a player the first time a name is used, where Bukkit gives null for anyone not online.
     */
    public Player getPlayer(String name) { return players.computeIfAbsent(name, Player::new); }

    public JavaPlugin loadPlugin(ClassLoader loader) throws ReflectiveOperationException {
        Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        for (Object name : ((Map<?, ?>) yml.get("commands")).keySet()) commands.put((String) name, new Command((String) name));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) yml.get("name")));
        Bukkit.setServer(this);
        plugin.onEnable();
        return plugin;
    }

    public void dispatch(CommandSender sender, String line) {
        String[] w = line.replaceFirst("^/", "").split(" +");
        Command command = commands.get(w[0].toLowerCase());
        if (command == null) sender.sendMessage("Unknown command: " + w[0]);
        else command.execute(sender, w[0], Arrays.copyOfRange(w, 1, w.length));
    }

    private Block blockAt(String[] w, int i) {
        return world.getBlockAt(new Location(world, Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2])));
    }

    /**
     * Not part of Bukkit: a leading slash runs a console command, "look" and "tick N" act on the
     * server, and any other first word names a player for an action such as place, break or give.
     */
    public void run(String line) {
        String[] w = line.split(" +");
        if (w[0].startsWith("/")) dispatch(console, line);
        else if (w[0].equals("look")) System.out.println(blockAt(w, 1).getType());
        else if (w[0].equals("tick")) for (int i = Integer.parseInt(w[1]); i > 0; i--) scheduler.tick();
        else {
            Player p = getPlayer(w[0]);
            PlayerInventory inv = p.getInventory();
            if (w[1].startsWith("/")) dispatch(p, line.substring(w[0].length()).trim());
            else if (w[1].equals("op")) p.setOp(true);
            else if (w[1].equals("sneak")) p.setSneaking(!p.isSneaking());
            else if (w[1].equals("give")) inv.addItem(new ItemStack(Material.valueOf(w[2])));
            else if (w[1].equals("hold")) inv.setHeldItemSlot(Integer.parseInt(w[2]));
            else if (w[1].equals("place")) p.place(blockAt(w, 2));
            else if (w[1].equals("break")) p.breakBlock(blockAt(w, 2));
            else if (!w[1].equals("inv")) throw new IllegalArgumentException("no action " + w[1]);
            else for (int i = 0; i < 36; i++) {
                ItemStack it = inv.getItem(i);
                if (it != null) System.out.println(i + ": " + it.getType() + ChatColor.stripColor(" " + it.getItemMeta().getDisplayName() + " " + it.getItemMeta().getLore()).replace(" null null", ""));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        server.loadPlugin(new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                if (!line.trim().isEmpty()) server.run(line.trim());
            } catch (RuntimeException e) {
                System.out.println("Can't do \"" + line + "\": " + e);
            }
        }
    }
}
