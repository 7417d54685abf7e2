package com.jalvivik.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.ScreenHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Real Auto Totem and the totem monitor. */
class AutoTotemTest extends Host {
    @BeforeEach
    void freshWorldWithTheModuleOn() {
        // A tick without a player clears the cooldown and the pending swap.
        run("leave", "tick", "join 0 64 0");
        SpinClient.realAutoTotemEnabled = true;
        SpinClient.autoTotemMonitorEnabled = true;
        SpinClient.autoTotemDetailedDisplay = false;
        SpinClient.autoTotemNotificationsEnabled = true;
    }

    @Test
    void turningTheModuleOnSwapsAHotbarTotemIntoTheOffHand() {
        SpinClient.realAutoTotemEnabled = false;
        SpinClient.autoTotemMonitorEnabled = false;
        run("give 3 totem_of_undying", "give 20 totem_of_undying", "key rshift", "tick", "click 400 235", "key escape");
        assertEquals("slot-click 0 39 40 SWAP\n", run("tick"));
        String frame = run("tick", "frame");
        assertTrue(frame.contains("text 8 24 #FF42A5FF Totems: 2 | Offhand: TOTEM\ntext 8 36 #FFFFC857 LOW TOTEMS: 2\n"), frame);
        assertEquals("slot 20 minecraft:totem_of_undying 1\nslot 40 minecraft:totem_of_undying 1\n", run("inventory"));
    }

    @Test
    void aSecondSwapWaitsForTheCooldownOfHalfASecond() throws Exception {
        run("give 20 totem_of_undying", "give 21 totem_of_undying");
        assertEquals("slot-click 0 20 40 SWAP\n", run("tick"));
        assertEquals("", run("tick", "give 40 air", "tick"));
        assertEquals("slot-click 0 21 40 SWAP\n", run("sleep 600", "tick"));
    }

    @Test
    void aPendingSwapBlocksTheNextForTwoSeconds() {
        run("give 20 totem_of_undying", "give 21 totem_of_undying", "tick", "give 40 air");
        assertEquals("", run("sleep 600", "tick"));
    }

    @Test
    void noSwapWhileTheOffHandHoldsATotemAContainerIsOpenOrTheModuleIsOff() {
        run("give 40 totem_of_undying", "give 5 totem_of_undying");
        assertEquals("", run("tick", "give 40 air"));
        client.field_1724.field_7512 = new ScreenHandler(1);
        assertEquals("", run("tick"));
        client.field_1724.field_7512 = client.field_1724.field_7498;
        SpinClient.realAutoTotemEnabled = false;
        assertEquals("", run("tick"));
        SpinClient.realAutoTotemEnabled = true;
        assertEquals("slot-click 0 41 40 SWAP\n", run("tick"));
    }

    @Test
    void theCountCoversEverySlotIncludingTheOffHand() {
        SpinClient.realAutoTotemEnabled = false;
        String frame = run("give 0 totem_of_undying", "give 35 totem_of_undying 2", "give 38 totem_of_undying", "give 40 totem_of_undying 3", "tick", "frame");
        assertTrue(frame.contains("text 8 24 #FF42A5FF Totems: 7 | Offhand: TOTEM\nend frame"), frame);
    }

    @Test
    void theMonitorWarnsInBothModesUnlessNotificationsAreOff() {
        SpinClient.realAutoTotemEnabled = false;
        assertTrue(run("tick", "frame").contains("text 8 24 #FFFF6B6B Totems: 0 | Offhand: EMPTY\ntext 8 36 #FFFF6B6B WARNING: No Totems available\n"));

        SpinClient.autoTotemDetailedDisplay = true;
        String frame = run("give 9 totem_of_undying", "tick", "frame");
        assertTrue(frame.contains("text 8 24 #FF42A5FF SPIN | TOTEM MONITOR\ntext 8 36 #FFFF6B6B Offhand: EMPTY\n"
                + "text 8 48 #FFFFFFFF Inventory: 1\ntext 8 60 #FFFF6B6B WARNING: Offhand is empty\n"), frame);

        SpinClient.autoTotemNotificationsEnabled = false;
        assertFalse(run("frame").contains("WARNING"));
    }
}
