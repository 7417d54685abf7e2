// Stand-in for the host: Registries.
package net.minecraft;

public final class class_7923 {
    /** BLOCK. */
    public static final BlockRegistry field_41175 = new BlockRegistry();

    static {
        class_2246.bootstrap();
    }

    private class_7923() {
    }
}
