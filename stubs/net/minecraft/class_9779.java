// Stand-in for the host: RenderTickCounter handed to HUD layers.
package net.minecraft;

public class class_9779 {
}
