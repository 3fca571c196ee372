// Bukkit API stand-in: name and lore.
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta {
    private String displayName;
    private List<String> lore;

    public String getDisplayName() { return displayName; }
    public void setDisplayName(String displayName) { this.displayName = displayName; }
    public List<String> getLore() { return lore; }
    public void setLore(List<String> lore) { this.lore = lore; }

    @Override
    public boolean equals(Object o) {
        // Only name and lore count; Bukkit compares enchantments too.
        return o instanceof ItemMeta && Objects.equals(displayName, ((ItemMeta) o).displayName) && Objects.equals(lore, ((ItemMeta) o).lore);
    }
}
