// Stand-in for the host: Blocks, a small list: air, a few common blocks, the storage blocks and the Block ESP defaults.
package net.minecraft;

/**
 * Registers only the blocks named here; the real Blocks class registers every vanilla block, so
 * other ids are absent from this registry.
 */
public final class class_2246 {
    public static final class_2248 AIR = register("air", new class_2248(false));
    /** CHEST. */
    public static final class_2248 field_10034 = register("chest", new class_2248(true));
    /** TRAPPED_CHEST. */
    public static final class_2248 field_10380 = register("trapped_chest", new class_2248(true));
    /** ENDER_CHEST. */
    public static final class_2248 field_10443 = register("ender_chest", new class_2248(true));
    /** BARREL. */
    public static final class_2248 field_16328 = register("barrel", new class_2248(true));
    /** HOPPER. */
    public static final class_2248 field_10312 = register("hopper", new class_2248(true));

    private static final String[] PLAIN = {"stone", "dirt", "grass_block", "diamond_ore", "netherite_block", "gilded_blackstone"};
    private static final String[] WITH_BLOCK_ENTITY = {"furnace", "spawner", "skeleton_skull", "skeleton_wall_skull",
            "wither_skeleton_skull", "wither_skeleton_wall_skull", "player_head", "player_wall_head", "zombie_head",
            "zombie_wall_head", "creeper_head", "creeper_wall_head", "dragon_head", "dragon_wall_head", "piglin_head",
            "piglin_wall_head"};
    private static final String[] COLORS = {"white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black"};

    static {
        for (String path : PLAIN) {
            register(path, new class_2248(false));
        }
        for (String path : WITH_BLOCK_ENTITY) {
            register(path, new class_2248(true));
        }
        register("shulker_box", new class_2480());
        for (String color : COLORS) {
            register(color + "_shulker_box", new class_2480());
        }
    }

    private class_2246() {
    }

    /** Loads this class, and with it every block into the registry. */
    static void bootstrap() {
    }

    private static class_2248 register(String path, class_2248 block) {
        class_7923.field_41175.register(class_2960.method_60655("minecraft", path), block);
        return block;
    }
}
