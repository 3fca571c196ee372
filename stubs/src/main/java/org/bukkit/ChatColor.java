// Bukkit API stand-in: chat formats (section sign and code).
package org.bukkit;

public enum ChatColor {
    GRAY('7'), GREEN('a'), RED('c'), LIGHT_PURPLE('d'), WHITE('f'), BOLD('l');

    private final char code;

    ChatColor(char code) { this.code = code; }
    @Override public String toString() { return "\u00a7" + code; }
    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
