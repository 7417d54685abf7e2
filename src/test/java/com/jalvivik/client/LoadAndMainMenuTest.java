package com.jalvivik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.Reader;
import java.nio.file.Files;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_2960;
import net.minecraft.class_304;

import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/** Load and the main menu. */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LoadAndMainMenuTest extends Host {
    @Test
    @Order(1)
    void loadRegistersEverythingAndWritesTheDefaultConfig() throws Exception {
        class_304 binding = KeyBindingHelper.REGISTERED.get(0);
        assertEquals("key.spin.open_click_gui", binding.translationKey);
        assertEquals(344, binding.code);
        assertEquals(class_2960.method_60655("spin", "click_gui"), binding.category.id());
        assertEquals(3, ClientTickEvents.END_CLIENT_TICK.listeners().size());
        assertEquals(3, WorldRenderEvents.BEFORE_TRANSLUCENT.listeners().size());
        assertEquals(Set.of("spin:fps_display", "spin:player_esp", "spin:totem_monitor", "spin:player_hud"),
                HudElementRegistry.ELEMENTS.keySet().stream().map(class_2960::toString).collect(Collectors.toSet()));

        Properties config = new Properties();
        try (Reader reader = Files.newBufferedReader(gameDir.resolve("config/spin-block-esp.properties"))) {
            config.load(reader);
        }
        assertEquals(22, config.size());
        assertEquals("true", config.getProperty("block.minecraft:netherite_block"));
        assertEquals("FFFF0000", config.getProperty("outlineColor"));
    }

    @Test
    @Order(2)
    void mainMenuReplacesTheTitleScreenAndOpensTheHostScreens() {
        assertEquals("screen SpinMainMenuScreen\n", startOutput);
        String frame = run("frame");
        assertTrue(frame.contains("texture spin:textures/gui/spin_background.png 0 0 1000 600\n"), frame);
        assertTrue(frame.contains("texture spin:textures/gui/spin_logo.png 18 18 68 68\n"), frame);
        assertTrue(frame.contains("text 467 18 #FFFFFFFF SPIN CLIENT\n"), frame);
        for (String button : List.of("462 200 20 Singleplayer", "486 200 20 Multiplayer", "510 200 20 Options", "534 200 20 Resource Packs", "558 200 20 Quit Game")) {
            assertTrue(frame.contains("widget button 400 " + button + "\n"), button);
        }

        assertEquals("", run("key escape"));
        assertEquals("screen SelectWorldScreen\nscreen SpinMainMenuScreen\n", run("click 500 470", "key escape"));
        assertEquals("screen MultiplayerScreen\nscreen SpinMainMenuScreen\n", run("click 500 495", "key escape"));
        assertEquals("screen OptionsScreen\nscreen SpinMainMenuScreen\n", run("click 500 520", "key escape"));
        assertEquals("screen OptionsScreen\nscreen SpinMainMenuScreen\n", run("click 500 540", "key escape"));
        assertEquals("screen none\nscreen SpinMainMenuScreen\n", run("join 0 64 0", "leave"));
    }

    @Test
    @Order(3)
    void quitGameStopsTheClientAndClosesTheThreeRenderers() {
        assertEquals("stopping\n", run("click 500 568"));
        assertFalse(client.isRunning());

        // Each renderer's buffer allocator is closed: drawing with it fails.
        run("join 0 64 0", "player Alex 2 64 2", "block 1 64 1 chest", "block 2 64 2 netherite_block");
        SpinClient.playerEspEnabled = true;
        assertTrue(run("frame").contains("error: frame: Buffer allocator is closed"));
        SpinClient.playerEspEnabled = false;
        SpinClient.chestEspEnabled = true;
        assertTrue(run("tick", "frame").contains("error: frame: Buffer allocator is closed"));
        SpinClient.chestEspEnabled = false;
        SpinClient.blockEspEnabled = true;
        assertTrue(run("tick", "frame").contains("error: frame: Buffer allocator is closed"));
    }
}
