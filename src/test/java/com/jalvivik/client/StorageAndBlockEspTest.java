package com.jalvivik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Storage ESP, Block ESP and the Block ESP settings screen. */
class StorageAndBlockEspTest extends Host {
    private static final String STORAGE = "pass SPIN Chest ESP spin:pipeline/chest_esp NO_DEPTH_TEST lines=";
    private static final String THROUGH_WALLS = "pass SPIN Block ESP spin:pipeline/block_esp_through_walls NO_DEPTH_TEST lines=";

    @BeforeEach
    void freshWorldAndDefaultConfig() throws Exception {
        run("join 0 64 0");
        SpinClient.chestEspEnabled = false;
        SpinClient.blockEspEnabled = false;
        BlockEspConfig.outlinesEnabled = true;
        BlockEspConfig.tracersEnabled = true;
        BlockEspConfig.throughWalls = true;
        BlockEspConfig.outlineColor = 0xFFFF0000;
        BlockEspConfig.tracerColor = 0xFFFF0000;
        Files.deleteIfExists(gameDir.resolve("config/spin-block-esp.properties"));
        BlockEspConfig.load();
    }

    @Test
    void storageAndBlockEspOutlineWhatTheyFindAndForgetItOutOfRange() {
        run("block 5 64 5 chest", "block 40 64 0 barrel", "block 1 64 1 red_shulker_box", "block 2 64 2 furnace",
                "block 3 60 3 netherite_block", "block 4 60 4 diamond_ore", "key rshift", "tick", "click 400 325", "click 400 355", "key escape");
        String frame = run("tick 3", "frame");
        assertTrue(frame.contains(STORAGE + "36 "), frame);
        assertTrue(frame.contains(THROUGH_WALLS + "13 first=(3,-5.62,3)->(4,-5.62,3) #FFFF0000\n"));
        assertFalse(run("move 600 64 0", "tick 3", "frame").contains("pass"));
    }

    @Test
    void storageMeansChestsBarrelsHoppersAndShulkerBoxesOnly() {
        SpinClient.chestEspEnabled = true;
        String frame = run("block 1 64 1 trapped_chest", "block 2 64 2 ender_chest", "block 3 64 3 hopper",
                "block 4 64 4 white_shulker_box", "block 5 64 5 shulker_box", "block 6 64 6 spawner", "block 7 64 7 furnace", "tick", "frame");
        assertTrue(frame.contains(STORAGE + "60 "), frame);
    }

    @Test
    void storageFoundInAnotherWorldIsForgotten() {
        SpinClient.chestEspEnabled = true;
        assertTrue(run("join 160 64 0", "block 320 64 0 chest", "tick 4", "frame").contains(STORAGE + "12 "));
        assertFalse(run("join 0 64 0", "tick", "frame").contains("pass"));
    }

    @Test
    void blockEspDrawsEnabledBlocksWithTheConfiguredPartsAndDepthTest() {
        SpinClient.blockEspEnabled = true;
        BlockEspConfig.addBlock("minecraft:stone");
        BlockEspConfig.setBlockEnabled("minecraft:stone", false);
        assertTrue(run("block 1 60 1 stone", "block 2 60 2 netherite_block", "tick", "frame").contains(THROUGH_WALLS + "13 "));
        BlockEspConfig.outlinesEnabled = false;
        assertTrue(run("frame").contains(THROUGH_WALLS + "1 first=(0,0,0)->"));
        BlockEspConfig.outlinesEnabled = true;
        BlockEspConfig.tracersEnabled = false;
        BlockEspConfig.throughWalls = false;
        assertTrue(run("frame").contains("pass SPIN Block ESP spin:pipeline/block_esp_depth_tested LEQUAL_DEPTH_TEST lines=12 "));
    }

    @Test
    void settingsScreenChangesAreSavedAndReadBack() throws Exception {
        assertTrue(run("key rshift", "tick", "click 400 355 1", "frame").contains("text 434 580 #FFAAAAAA Whitelisted blocks: 17\n"));
        // Empty, invalid and unregistered ids are refused; diamond_ore is added.
        String frame = run("click 600 87", "click 400 87", "type Not An Id!", "click 600 87", "frame");
        assertTrue(frame.contains("Whitelisted blocks: 17\n") && frame.contains("widget textfield 355 77 230 20 Not An Id!\n"), frame);
        assertTrue(run("key escape", "click 400 355 1", "click 400 87", "type made_up_block", "click 600 87", "frame").contains("Whitelisted blocks: 17\n"));
        assertTrue(run("key escape", "click 400 355 1", "click 400 87", "type diamond_ore", "click 600 87", "frame").contains("Whitelisted blocks: 18\n"));

        run("click 20 119", "click 20 147", "click 300 147", "click 400 119", "click 300 173", "scroll 500 300 -1", "click 500 212");
        assertTrue(run("click 20 173", "frame").contains("text 20 212 #FFFFFFFF minecraft:barrel\ntext 865 212 #FF55FF55 ON\n"));
        // Right click removes barrel, then the default creeper_head.
        assertEquals("screen SpinClickGuiScreen\n", run("click 500 212 1", "click 500 212 1", "key escape"));

        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(gameDir.resolve("config/spin-block-esp.properties"))) {
            config.load(reader);
        }
        assertEquals("false", config.getProperty("outlines"));
        assertEquals("false", config.getProperty("throughWalls"));
        assertEquals("FF00FF00", config.getProperty("tracerColor"));
        assertEquals("true", config.getProperty("block.minecraft:diamond_ore"));
        assertFalse(config.containsKey("block.minecraft:barrel"));

        // Read back at the next start.
        BlockEspConfig.outlinesEnabled = true;
        BlockEspConfig.load();
        assertFalse(BlockEspConfig.getBlocks().containsKey("minecraft:creeper_head"));
        SpinClient.blockEspEnabled = true;
        assertTrue(run("key escape", "block 3 60 3 netherite_block", "tick", "frame")
                .contains("pass SPIN Block ESP spin:pipeline/block_esp_depth_tested LEQUAL_DEPTH_TEST lines=1 first=(0,0,0)->(3.5,-5.12,3.5) #FF00FF00\n"));
    }

    @Test
    void configReadsBlocksAndColoursAndABadColourFallsBackToRed() throws Exception {
        Files.writeString(gameDir.resolve("config/spin-block-esp.properties"),
                "outlineColor=FF0000FF\ntracerColor=not-a-colour\nblock.minecraft\\:stone=false\nblock.minecraft\\:dirt=true\n");
        BlockEspConfig.load();
        assertEquals(0xFF0000FF, BlockEspConfig.outlineColor);
        assertEquals(0xFFFF0000, BlockEspConfig.tracerColor);
        assertFalse(BlockEspConfig.isBlockEnabled("minecraft:stone"));
        assertTrue(BlockEspConfig.isBlockEnabled("minecraft:dirt"));
        // The file's list stands: a default that it lacks stays out.
        assertFalse(BlockEspConfig.isBlockEnabled("minecraft:spawner"));
    }

    @Test
    void searchAfterScrollingDownShowsItsMatches() {
        assertTrue(run("key rshift", "tick", "click 400 355 1", "click 300 173", "scroll 500 300 -1", "scroll 500 300 -1",
                "click 400 58", "type diamond", "frame").contains("text 20 212 #FFFFFFFF minecraft:diamond_ore\n"));
    }

    @Test
    void colourCyclingWrapsAroundAndACustomColourGoesToRed() {
        BlockEspConfig.outlineColor = 0xFFFFFFFF;
        BlockEspConfig.tracerColor = 0xFF123456;
        assertTrue(run("key rshift", "tick", "click 400 355 1", "click 20 147", "click 300 147", "frame")
                .contains("text 89 143 #FFFFFFFF Outline: Red\n"));
        assertEquals(0xFFFF0000, BlockEspConfig.tracerColor);
    }
}
