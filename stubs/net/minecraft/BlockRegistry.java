// Stand-in for the host: the block registry, ids to blocks in registration order.
package net.minecraft;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class BlockRegistry {
    private final Map<class_2960, class_2248> blocks = new LinkedHashMap<>();
    private final Map<class_2248, class_2960> ids = new HashMap<>();

    void register(class_2960 id, class_2248 block) {
        blocks.put(id, block);
        ids.put(block, id);
    }

    /**
     * An unknown id gives null here, whereas Minecraft's block registry is defaulted and gives
     * air.
     */
    public class_2248 get(class_2960 id) {
        return blocks.get(id);
    }

    public class_2960 method_10221(class_2248 block) {
        return ids.get(block);
    }

    public Set<class_2960> method_10235() {
        return Collections.unmodifiableSet(blocks.keySet());
    }

    public boolean method_10250(class_2960 id) {
        return blocks.containsKey(id);
    }
}
