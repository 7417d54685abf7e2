// Stand-in for the host: ClientChunkManager; the chunks within 10 chunks of the local player are loaded.
package net.minecraft;

public class class_631 {
    private static final int LOADED_RADIUS = 10;

    private final class_1937 world;

    class_631(class_1937 world) {
        this.world = world;
    }

    public class_2818 method_2857(int chunkX, int chunkZ, class_2806 status, boolean create) {
        class_746 player = class_310.method_1551().field_1724;
        if (player == null) {
            return null;
        }
        class_2338 pos = player.method_24515();
        if (Math.max(Math.abs(chunkX - (pos.x >> 4)), Math.abs(chunkZ - (pos.z >> 4))) > LOADED_RADIUS) {
            return null;
        }
        return world.chunk(chunkX, chunkZ);
    }
}
