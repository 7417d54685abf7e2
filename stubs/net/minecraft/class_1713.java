// Stand-in for the host: SlotActionType.
package net.minecraft;

public enum class_1713 {
    /** SWAP. */
    field_7791;

    @Override
    public String toString() {
        return "SWAP";
    }
}
