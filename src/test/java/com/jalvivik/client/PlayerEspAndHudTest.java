package com.jalvivik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Player ESP and Player HUD. */
class PlayerEspAndHudTest extends Host {
    private static final String PASS = "pass SPIN Client ESP spin:pipeline/player_esp NO_DEPTH_TEST lines=";

    @BeforeEach
    void freshWorld() {
        run("join 0.5 64 0.5");
        SpinClient.playerEspEnabled = false;
        SpinClient.playerHudEnabled = false;
        SpinClient.playerEspHighlightEnabled = true;
        SpinClient.playerEspTracersEnabled = false;
    }

    @Test
    void playerEspBoxesLivingPlayersAndListsTheVisibleOnes() {
        run("player Alex 3.5 64 4.5", "player Hidden 0.5 64 20.5", "block 0 65 10 stone", "player Gone 2.5 64 2.5 0",
                "key rshift", "tick", "click 400 295", "key escape");
        String frame = run("frame");
        assertTrue(frame.contains(PASS + "24 first=(2.7,-1.62,3.7)->(3.3,-1.62,3.7) #FF268CFF\n"), frame);
        assertTrue(frame.contains("text 8 72 #FF42A5FF SPIN | VISIBLE PLAYERS\ntext 8 84 #FFFFFFFF Alex | 5m\n"));
        assertFalse(frame.contains("Hidden |"));

        run("key rshift", "tick", "click 400 295 1", "click 790 297", "click 790 327", "key escape");
        assertTrue(run("frame").contains(PASS + "2 first=(0,0,0)->(3,-0.72,4) #FF268CFF\n"));
    }

    @Test
    void highlightAndTracersEachDrawOnlyWhileOn() {
        SpinClient.playerEspEnabled = true;
        run("player Alex 3.5 64 4.5");
        SpinClient.playerEspTracersEnabled = true;
        assertTrue(run("frame").contains(PASS + "13 "));
        SpinClient.playerEspHighlightEnabled = false;
        SpinClient.playerEspTracersEnabled = false;
        assertFalse(run("frame").contains("pass"));
    }

    @Test
    void playerHudListsLivingPlayersWithinRangeNearestFirst() {
        run("player Steve 10.5 64 0.5 8", "player Alex 3.5 64 4.5", "player Gone 2.5 64 2.5 0", "player Far 60.5 64 0.5",
                "equip Alex head netherite_helmet", "equip Alex mainhand diamond_sword");
        assertEquals("screen SpinClickGuiScreen\nactionbar Player HUD: ON\nscreen none\n", run("key rshift", "tick", "click 400 385", "key escape"));
        String frame = run("frame");
        assertTrue(frame.contains("text 811 69 #FF42A5FF Alex\ntext 811 81 #FF55E69A 20.0 / 20.0 HP\ntext 952 81 #FFFFFFFF 5m\n"
                + "fill 811 94 983 99 #FF454545\nfill 811 94 983 99 #FF55E69A\nitem 811 104 minecraft:netherite_helmet 1\n"), frame);
        assertTrue(frame.contains("item 914 104 minecraft:diamond_sword 1\n"));
        assertTrue(frame.contains("text 811 163 #FF42A5FF Steve\ntext 811 175 #FFFF6B6B 8.0 / 20.0 HP\ntext 952 175 #FFFFFFFF 10m\n"
                + "fill 811 188 983 193 #FF454545\nfill 811 188 880 193 #FFFF6B6B\n"));
        assertFalse(frame.contains("Gone") || frame.contains("Far"));

        run("join 0 64 0");
        assertTrue(run("frame").contains("text 810 62 #FFFFFFFF No nearby players\n"));
    }

    @Test
    void playerHudShowsEightRowsTrimsLongNamesAndTurnsRedAtHalfHealth() {
        SpinClient.playerHudEnabled = true;
        run("player AVeryLongPlayerNameOfTwentySix 1.5 64 0.5 10");
        for (int i = 2; i <= 9; i++) {
            run("player P" + i + " " + i + ".5 64 30.5");
        }
        String frame = run("frame");
        assertTrue(frame.contains("text 811 69 #FF42A5FF AVeryLongPlayerName...\ntext 811 81 #FFFF6B6B 10.0 / 20.0 HP\n"), frame);
        assertTrue(frame.contains("fill 802 40 992 820 #D9101724\n"));
        assertTrue(frame.contains("P8") && !frame.contains("P9"));
    }
}
