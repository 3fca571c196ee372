// Bukkit API stand-in: 36 slots, one held.
package org.bukkit.inventory;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int held;

    public ItemStack getItem(int slot) { return slots[slot]; }
    public void setHeldItemSlot(int slot) { held = slot; }
    public ItemStack getItemInHand() { return slots[held]; }
    public void setItemInHand(ItemStack item) { slots[held] = item; }

    public int firstEmpty() {
        for (int i = 0; i < slots.length; i++) if (slots[i] == null) return i;
        return -1;
    }

    /**
     * Never stacks onto similar items; Bukkit does and returns leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = firstEmpty();
        if (slot != -1) slots[slot] = item;
    }
}
