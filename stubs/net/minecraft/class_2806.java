// Stand-in for the host: ChunkStatus.
package net.minecraft;

public final class class_2806 {
    /** FULL. */
    public static final class_2806 field_12803 = new class_2806();

    private class_2806() {
    }
}
