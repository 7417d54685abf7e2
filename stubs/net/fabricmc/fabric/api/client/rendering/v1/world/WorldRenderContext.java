// Stand-in for the host: Fabric API's world render context for one frame.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.minecraft.class_11658;
import net.minecraft.class_4587;

public final class WorldRenderContext {
    private final class_11658 worldState;
    private final class_4587 matrices;

    public WorldRenderContext(class_11658 worldState, class_4587 matrices) {
        this.worldState = worldState;
        this.matrices = matrices;
    }

    public class_11658 worldState() {
        return worldState;
    }

    public class_4587 matrices() {
        return matrices;
    }
}
