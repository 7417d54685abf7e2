package com.jalvivik.client;

import com.jalvivik.client.gui.SpinClickGuiScreen;
import com.jalvivik.client.gui.SpinMainMenuScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1713;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_442;
import net.minecraft.class_746;

public final class SpinClient implements ClientModInitializer {
    public static class_304 OPEN_CLICK_GUI;

    public static boolean fpsDisplayEnabled = false;
    public static boolean playerEspEnabled = false;
    public static boolean playerEspHighlightEnabled = true;
    public static boolean playerEspTracersEnabled = false;
    public static boolean playerHudEnabled = false;
    public static boolean chestEspEnabled = false;
    public static boolean blockEspEnabled = false;

    public static boolean realAutoTotemEnabled = false;
    public static boolean autoTotemMonitorEnabled = false;
    public static boolean autoTotemDetailedDisplay = false;
    public static boolean autoTotemNotificationsEnabled = true;
    public static int totemInventoryCount = 0;
    public static boolean offhandHasTotem = false;
    public static final int LOW_TOTEM_WARNING_THRESHOLD = 2;

    private static final long AUTO_TOTEM_COOLDOWN_NANOS = 500_000_000L;
    private static final long AUTO_TOTEM_PENDING_TIMEOUT_NANOS = 2_000_000_000L;
    private static long nextAutoTotemSwapNanos = 0L;
    private static long autoTotemPendingTimeoutNanos = 0L;
    private static boolean autoTotemSwapPending = false;

    @Override
    public void onInitializeClient() {
        class_304.class_11900 spinCategory = class_304.class_11900.method_74698(class_2960.method_60655("spin", "click_gui"));

        OPEN_CLICK_GUI = KeyBindingHelper.registerKeyBinding(
                new class_304(
                        "key.spin.open_click_gui",
                        class_3675.class_307.field_1668,
                        344, // right shift
                        spinCategory
                )
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (OPEN_CLICK_GUI.method_1436()) {
                if (client.field_1724 != null) {
                    client.method_1507(new SpinClickGuiScreen());
                }
            }

            long now = System.nanoTime();

            if (client.field_1724 != null) {
                class_746 player = client.field_1724;
                class_1661 inventory = player.method_31548();

                int totemCount = 0;
                for (int slot = 0; slot < inventory.method_5439(); slot++) {
                    class_1799 stack = inventory.method_5438(slot);
                    if (stack.method_31574(class_1802.field_8288)) {
                        totemCount += stack.method_7947();
                    }
                }
                totemInventoryCount = totemCount;
                offhandHasTotem = player.method_6079().method_31574(class_1802.field_8288);

                if (offhandHasTotem) {
                    autoTotemSwapPending = false;
                    autoTotemPendingTimeoutNanos = 0L;
                }

                if (autoTotemSwapPending && now >= autoTotemPendingTimeoutNanos) {
                    autoTotemSwapPending = false;
                    autoTotemPendingTimeoutNanos = 0L;
                }

                if (realAutoTotemEnabled
                        && !offhandHasTotem
                        && !autoTotemSwapPending
                        && now >= nextAutoTotemSwapNanos
                        && client.field_1761 != null
                        && player.field_7512 == player.field_7498) {
                    for (int slot = 0; slot < 36; slot++) {
                        class_1799 stack = inventory.method_5438(slot);
                        if (!stack.method_31574(class_1802.field_8288)) {
                            continue;
                        }

                        // Hotbar slots sit at 36-44 in the player's inventory menu; 40 is the offhand swap button
                        int inventoryMenuSlot = slot < 9 ? 36 + slot : slot;
                        client.field_1761.method_2906(
                                player.field_7498.field_7763,
                                inventoryMenuSlot,
                                40,
                                class_1713.field_7791,
                                player
                        );
                        nextAutoTotemSwapNanos = now + AUTO_TOTEM_COOLDOWN_NANOS;
                        autoTotemSwapPending = true;
                        autoTotemPendingTimeoutNanos = now + AUTO_TOTEM_PENDING_TIMEOUT_NANOS;
                        break;
                    }
                }
            } else {
                totemInventoryCount = 0;
                offhandHasTotem = false;
                autoTotemSwapPending = false;
                autoTotemPendingTimeoutNanos = 0L;
                nextAutoTotemSwapNanos = 0L;
            }
        });

        PlayerEspRenderer.register();
        ChestEspRenderer.register();
        BlockEspRenderer.register();
        PlayerHudRenderer.register();

        ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
            if (screen instanceof class_442) {
                client.method_1507(new SpinMainMenuScreen());
            }
        });

        ClientLifecycleEvents.CLIENT_STOPPING.register(client -> {
            PlayerEspRenderer.close();
            ChestEspRenderer.close();
            BlockEspRenderer.close();
        });

        HudElementRegistry.addLast(class_2960.method_60655("spin", "fps_display"), (graphics, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (fpsDisplayEnabled && client.field_1724 != null) {
                graphics.method_25303(client.field_1772, "FPS: " + client.method_47599(), 8, 8, 0xFF42A5FF);
            }
        });

        HudElementRegistry.addLast(class_2960.method_60655("spin", "player_esp"), (graphics, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (!playerEspEnabled || client.field_1724 == null || client.field_1687 == null) {
                return;
            }

            int offset = 72;
            graphics.method_25303(client.field_1772, "SPIN | VISIBLE PLAYERS", 8, offset, 0xFF42A5FF);
            offset += 12;

            for (class_1657 other : client.field_1687.method_18456()) {
                if (other == client.field_1724 || !client.field_1724.method_6057(other)) {
                    continue;
                }
                int distance = Math.round(client.field_1724.method_5739(other));
                graphics.method_25303(client.field_1772, other.method_5477().getString() + " | " + distance + "m", 8, offset, 0xFFFFFFFF);
                offset += 12;
            }
        });

        HudElementRegistry.addLast(class_2960.method_60655("spin", "totem_monitor"), (graphics, tickCounter) -> {
            class_310 client = class_310.method_1551();
            if (!autoTotemMonitorEnabled || client.field_1724 == null) {
                return;
            }

            String offhandStatus = offhandHasTotem ? "Offhand: TOTEM" : "Offhand: EMPTY";
            String totemStatus = "Inventory: " + totemInventoryCount;

            if (autoTotemDetailedDisplay) {
                graphics.method_25303(client.field_1772, "SPIN | TOTEM MONITOR", 8, 24, 0xFF42A5FF);
                graphics.method_25303(client.field_1772, offhandStatus, 8, 36, offhandHasTotem ? 0xFF55E69A : 0xFFFF6B6B);
                graphics.method_25303(client.field_1772, totemStatus, 8, 48, 0xFFFFFFFF);
            } else {
                graphics.method_25303(client.field_1772, "Totems: " + totemInventoryCount + " | " + offhandStatus, 8, 24, offhandHasTotem ? 0xFF42A5FF : 0xFFFF6B6B);
            }

            if (autoTotemNotificationsEnabled && !offhandHasTotem) {
                graphics.method_25303(client.field_1772, totemInventoryCount > 0 ? "WARNING: Offhand is empty" : "WARNING: No Totems available", 8, autoTotemDetailedDisplay ? 60 : 36, 0xFFFF6B6B);
            } else if (autoTotemNotificationsEnabled && totemInventoryCount <= LOW_TOTEM_WARNING_THRESHOLD) {
                graphics.method_25303(client.field_1772, "LOW TOTEMS: " + totemInventoryCount, 8, autoTotemDetailedDisplay ? 60 : 36, 0xFFFFC857);
            }
        });
    }
}
