package com.jalvivik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Click GUI and FPS Display. Module rows at x 400: y 235, 265, 295, 325, 355, 385. */
class ClickGuiAndFpsTest extends Host {
    @BeforeEach
    void openClickGui() {
        assertTrue(run("join 0 64 0", "key rshift", "tick").endsWith("screen SpinClickGuiScreen\n"));
    }

    @Test
    void clickGuiTogglesModulesAndShowsTheirSwitchesWhenOpenedAgain() {
        boolean fps = SpinClient.fpsDisplayEnabled;
        boolean hud = SpinClient.playerHudEnabled;
        assertEquals("actionbar Player HUD: " + (hud ? "OFF" : "ON") + "\n", run("click 400 265", "click 400 385"));
        assertEquals(!fps, SpinClient.fpsDisplayEnabled);
        assertEquals(!hud, SpinClient.playerHudEnabled);

        assertEquals("screen none\nscreen SpinClickGuiScreen\n", run("key escape", "key rshift", "tick"));
        String frames = run("frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame",
                "frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame", "frame");
        String lastFrame = frames.substring(frames.lastIndexOf("end frame", frames.length() - 11));
        assertEquals(SpinClient.fpsDisplayEnabled, lastFrame.contains("fill 558 259 568 269 #FFFFFFFF"));
        assertEquals(SpinClient.playerHudEnabled, lastFrame.contains("fill 558 379 568 389 #FFFFFFFF"));
        assertTrue(lastFrame.contains("text 615 200 #FFFFFFFF Select a module"));
    }

    @Test
    void fpsDisplayShowsTheFramesOfTheLastSecondOnlyWhileOn() {
        if (!SpinClient.fpsDisplayEnabled) {
            run("click 400 265");
        }
        run("key escape", "frame");
        String frame = run("frame");
        assertTrue(frame.matches("(?s).*text 8 8 #FF42A5FF FPS: [1-9][0-9]*\n.*"), frame);

        run("key rshift", "tick", "click 400 265", "key escape");
        assertFalse(run("frame").contains("FPS:"));
    }

    @Test
    void rightShiftOpensNothingOutsideAWorld() {
        assertEquals("screen none\nscreen SpinMainMenuScreen\n", run("key escape", "leave"));
        assertEquals("", run("key rshift", "tick"));
    }

    @Test
    void searchFiltersInAnyCaseAndClosesUpTheRows() {
        String frame = run("click 400 195", "type bLoCk", "frame");
        assertTrue(frame.contains("text 335 230 #FFFFFFFF Block ESP\n"), frame);
        assertFalse(frame.contains("Player ESP"));

        boolean block = SpinClient.blockEspEnabled;
        run("click 400 235");
        assertEquals(!block, SpinClient.blockEspEnabled);

        assertTrue(run("type zzz", "frame").contains("text 335 235 #FF9AB5D0 No modules found\n"));
    }

    @Test
    void realAutoTotemToggleAlsoSetsTheMonitorAndItsButtonsSetTheirFlags() {
        run("click 400 235");
        assertEquals(SpinClient.realAutoTotemEnabled, SpinClient.autoTotemMonitorEnabled);
        run("click 400 235");
        assertEquals(SpinClient.realAutoTotemEnabled, SpinClient.autoTotemMonitorEnabled);

        boolean detailed = SpinClient.autoTotemDetailedDisplay;
        boolean notifications = SpinClient.autoTotemNotificationsEnabled;
        run("click 780 300", "click 790 350");
        assertEquals(!detailed, SpinClient.autoTotemDetailedDisplay);
        assertEquals(!notifications, SpinClient.autoTotemNotificationsEnabled);
    }

    @Test
    void playerEspSwitchesFlipTheirFlags() {
        boolean esp = SpinClient.playerEspEnabled;
        boolean highlight = SpinClient.playerEspHighlightEnabled;
        boolean tracers = SpinClient.playerEspTracersEnabled;
        run("click 400 295 1", "click 790 297", "click 790 327");
        assertEquals(esp, SpinClient.playerEspEnabled);
        assertEquals(!highlight, SpinClient.playerEspHighlightEnabled);
        assertEquals(!tracers, SpinClient.playerEspTracersEnabled);
    }

    @Test
    void rightClickOnARowOnlySelectsIt() {
        boolean fps = SpinClient.fpsDisplayEnabled;
        String frame = run("click 400 265 1", "frame");
        assertEquals(fps, SpinClient.fpsDisplayEnabled);
        assertTrue(frame.contains("text 615 200 #FFFFFFFF FPS Display\n"));
        assertTrue(frame.contains("text 615 265 #FF9AB5D0 Real FPS counter\n"));
    }
}
