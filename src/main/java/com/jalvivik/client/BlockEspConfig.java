package com.jalvivik.client;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class BlockEspConfig {
    private static final Path CONFIG_PATH = FabricLoader.getInstance()
            .getConfigDir()
            .resolve("spin-block-esp.properties");

    private static final Map<String, Boolean> BLOCKS = new LinkedHashMap<>();

    public static boolean outlinesEnabled = true;
    public static boolean tracersEnabled = true;
    public static boolean throughWalls = true;
    public static int outlineColor = 0xFFFF0000;
    public static int tracerColor = 0xFFFF0000;

    private BlockEspConfig() {
    }

    public static void load() {
        BLOCKS.clear();

        addDefault("minecraft:netherite_block");
        addDefault("minecraft:gilded_blackstone");
        addDefault("minecraft:skeleton_skull");
        addDefault("minecraft:skeleton_wall_skull");
        addDefault("minecraft:wither_skeleton_skull");
        addDefault("minecraft:wither_skeleton_wall_skull");
        addDefault("minecraft:player_head");
        addDefault("minecraft:player_wall_head");
        addDefault("minecraft:zombie_head");
        addDefault("minecraft:zombie_wall_head");
        addDefault("minecraft:creeper_head");
        addDefault("minecraft:creeper_wall_head");
        addDefault("minecraft:dragon_head");
        addDefault("minecraft:dragon_wall_head");
        addDefault("minecraft:piglin_head");
        addDefault("minecraft:piglin_wall_head");
        addDefault("minecraft:spawner");

        if (!Files.exists(CONFIG_PATH)) {
            save();
            return;
        }

        Properties properties = new Properties();

        try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
            properties.load(input);
            BLOCKS.clear();

            outlinesEnabled = Boolean.parseBoolean(properties.getProperty("outlines", "true"));
            tracersEnabled = Boolean.parseBoolean(properties.getProperty("tracers", "true"));
            throughWalls = Boolean.parseBoolean(properties.getProperty("throughWalls", "true"));
            outlineColor = parseColor(properties.getProperty("outlineColor"), 0xFFFF0000);
            tracerColor = parseColor(properties.getProperty("tracerColor"), 0xFFFF0000);

            for (String key : properties.stringPropertyNames()) {
                if (key.startsWith("block.")) {
                    String blockId = key.substring("block.".length());
                    BLOCKS.put(blockId, Boolean.parseBoolean(properties.getProperty(key)));
                }
            }
        } catch (IOException exception) {
            System.err.println("[SPIN CLIENT] Could not load Block ESP settings: " + exception.getMessage());
        }
    }

    private static int parseColor(String value, int fallback) {
        if (value == null) {
            return fallback;
        }

        try {
            return (int) Long.parseLong(value, 16);
        } catch (NumberFormatException exception) {
            return fallback;
        }
    }

    private static void addDefault(String blockId) {
        BLOCKS.putIfAbsent(blockId, true);
    }

    public static Map<String, Boolean> getBlocks() {
        return BLOCKS;
    }

    public static boolean isBlockEnabled(String blockId) {
        return BLOCKS.getOrDefault(blockId, false);
    }

    public static void addBlock(String blockId) {
        if (blockId == null || blockId.isBlank()) {
            return;
        }

        BLOCKS.putIfAbsent(blockId, true);
        save();
    }

    public static void removeBlock(String blockId) {
        BLOCKS.remove(blockId);
        save();
    }

    public static void setBlockEnabled(String blockId, boolean enabled) {
        if (BLOCKS.containsKey(blockId)) {
            BLOCKS.put(blockId, enabled);
            save();
        }
    }

    public static void save() {
        Properties properties = new Properties();

        properties.setProperty("outlines", Boolean.toString(outlinesEnabled));
        properties.setProperty("tracers", Boolean.toString(tracersEnabled));
        properties.setProperty("throughWalls", Boolean.toString(throughWalls));
        properties.setProperty("outlineColor", String.format("%08X", outlineColor));
        properties.setProperty("tracerColor", String.format("%08X", tracerColor));

        for (Map.Entry<String, Boolean> entry : BLOCKS.entrySet()) {
            properties.setProperty("block." + entry.getKey(), Boolean.toString(entry.getValue()));
        }

        try {
            Files.createDirectories(CONFIG_PATH.getParent());

            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(output, "SPIN CLIENT Block ESP");
            }
        } catch (IOException exception) {
            System.err.println("[SPIN CLIENT] Could not save Block ESP settings: " + exception.getMessage());
        }
    }
}
