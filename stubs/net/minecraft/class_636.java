// Stand-in for the host: ClientPlayerInteractionManager, doing slot clicks on the player's own screen handler.
package net.minecraft;

public class class_636 {
    /** SWAP: the stack in menu slot {@code slot} trades places with inventory slot {@code button} (0-8 hotbar, 40 off hand). */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        class_310.method_1551().out.println("slot-click " + syncId + " " + slot + " " + button + " " + action);
        int inventorySlot = menuToInventory(slot);
        if (action != class_1713.field_7791 || syncId != player.field_7498.field_7763 || inventorySlot < 0) {
            return;
        }
        class_1661 inventory = player.method_31548();
        class_1799 moved = inventory.method_5438(inventorySlot);
        inventory.setStack(inventorySlot, inventory.method_5438(button));
        inventory.setStack(button, moved);
    }

    /** Menu slots: 5-8 armour (head first), 9-35 main, 36-44 hotbar, 45 off hand. */
    private static int menuToInventory(int slot) {
        if (slot >= 5 && slot <= 8) {
            return 44 - slot;
        }
        if (slot >= 9 && slot <= 35) {
            return slot;
        }
        if (slot >= 36 && slot <= 44) {
            return slot - 36;
        }
        return slot == 45 ? 40 : -1;
    }
}
