// Stand-in for the host: WorldChunk, its blocks (unset positions are air) and block entities.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2818 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

    /**
     * Blocks are keyed by full coordinates here, unlike Minecraft, which masks x and z to the
     * chunk's 16 by 16 columns.
     */
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.AIR.defaultState());
    }

    public Map<class_2338, class_2586> method_12214() {
        return blockEntities;
    }

    void setBlock(class_2338 pos, class_2248 block) {
        class_2338 key = pos.method_10062();
        states.put(key, block.defaultState());
        if (block.hasBlockEntity) {
            blockEntities.put(key, new class_2586());
        } else {
            blockEntities.remove(key);
        }
    }
}
