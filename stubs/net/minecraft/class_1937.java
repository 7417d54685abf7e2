// Stand-in for the host: World, its players and its chunks of blocks.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 {
    private final List<class_1657> players = new ArrayList<>();
    private final Map<Long, class_2818> chunks = new HashMap<>();

    public List<class_1657> method_18456() {
        return players;
    }

    /**
     * Fixed at -64 here; the real World takes its bottom from its dimension.
     */
    public int method_31607() {
        return -64;
    }

    public int method_31600() {
        return 319;
    }

    class_2818 chunk(int chunkX, int chunkZ) {
        return chunks.computeIfAbsent(((long) chunkX << 32) ^ (chunkZ & 0xFFFFFFFFL), ignored -> new class_2818());
    }

    public class_2680 getBlockState(class_2338 pos) {
        return chunk(pos.x >> 4, pos.z >> 4).method_8320(pos);
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        chunk(pos.x >> 4, pos.z >> 4).setBlock(pos, block);
    }
}
