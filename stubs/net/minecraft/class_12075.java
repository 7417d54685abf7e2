// Stand-in for the host: CameraRenderState.
package net.minecraft;

public class class_12075 {
    /** The camera position: the local player's eye position. */
    public class_243 field_63078;
}
