// Stand-in for the host: WorldRenderState of one frame.
package net.minecraft;

public class class_11658 {
    /** cameraRenderState. */
    public final class_12075 field_63082 = new class_12075();
}
