// Stand-in for the host: EquipmentSlot, each armour slot with its inventory slot.
package net.minecraft;

public enum class_1304 {
    /** HEAD. */
    field_6169(39),
    /** CHEST. */
    field_6174(38),
    /** LEGS. */
    field_6172(37),
    /** FEET. */
    field_6166(36);

    final int inventorySlot;

    class_1304(int inventorySlot) {
        this.inventorySlot = inventorySlot;
    }
}
