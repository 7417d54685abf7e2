// Stand-in for the host: a screen handler (the player's own inventory menu, or an open container), known by its sync id.
package net.minecraft;

public class ScreenHandler {
    public final int field_7763;

    public ScreenHandler(int syncId) {
        this.field_7763 = syncId;
    }
}
