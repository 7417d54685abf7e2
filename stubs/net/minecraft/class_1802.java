// Stand-in for the host: Items, the totem and the few items the launcher offers.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1802 {
    private static final Map<String, class_1792> BY_ID = new LinkedHashMap<>();

    /** TOTEM_OF_UNDYING. */
    public static final class_1792 field_8288 = register("totem_of_undying");

    static {
        for (String path : new String[]{"diamond_sword", "shield", "golden_apple", "netherite_helmet",
                "netherite_chestplate", "netherite_leggings", "netherite_boots"}) {
            register(path);
        }
    }

    private class_1802() {
    }

    private static class_1792 register(String path) {
        class_1792 item = new class_1792("minecraft:" + path);
        BY_ID.put(item.id(), item);
        return item;
    }

    /** The item with this id, null when there is none. */
    public static class_1792 byId(String id) {
        return BY_ID.get(id);
    }
}
