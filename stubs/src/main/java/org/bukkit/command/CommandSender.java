// Bukkit API stand-in: who runs commands; the console is one.
package org.bukkit.command;

import java.util.*;
import org.bukkit.ChatColor;

public class CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }
}
