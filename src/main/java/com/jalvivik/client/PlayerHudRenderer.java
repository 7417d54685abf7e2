package com.jalvivik.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;

public final class PlayerHudRenderer {
    private static final double MAX_DISTANCE = 48.0D;
    private static final int MAX_PLAYERS = 8;

    private PlayerHudRenderer() {
    }

    public static void register() {
        HudElementRegistry.addLast(class_2960.method_60655("spin", "player_hud"),
                (graphics, tickCounter) -> render(class_310.method_1551(), graphics));
    }

    private static void render(class_310 client, class_332 graphics) {
        if (!SpinClient.playerHudEnabled || client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        class_1657 localPlayer = client.field_1724;
        List<class_1657> players = new ArrayList<>();
        for (class_1657 other : client.field_1687.method_18456()) {
            if (other == localPlayer || !other.method_5805()) {
                continue;
            }
            if (localPlayer.method_5739(other) <= MAX_DISTANCE) {
                players.add(other);
            }
        }

        players.sort(Comparator.comparingDouble(localPlayer::method_5739));

        int panelWidth = 190;
        int x = client.method_22683().method_4486() - panelWidth - 8;
        int top = 40;
        int maxRows = Math.min(players.size(), MAX_PLAYERS);
        int rowHeight = 94;
        int height = 28 + (maxRows * rowHeight);

        graphics.method_25294(x, top, x + panelWidth, top + height, 0xD9101724);
        graphics.method_25303(client.field_1772, "SPIN | PLAYER HUD", x + 8, top + 8, 0xFF42A5FF);

        if (players.isEmpty()) {
            graphics.method_25303(client.field_1772, "No nearby players", x + 8, top + 22, 0xFFFFFFFF);
            return;
        }

        int rowTop = top + 24;
        for (int i = 0; i < maxRows; i++) {
            class_1657 other = players.get(i);
            float health = Math.max(0.0F, other.method_6032());
            float maxHealth = Math.max(1.0F, other.method_6063());
            float percent = Math.min(1.0F, health / maxHealth);
            int healthColor = health > maxHealth * 0.5F ? 0xFF55E69A : 0xFFFF6B6B;
            int distance = Math.round(localPlayer.method_5739(other));

            graphics.method_25294(x + 5, rowTop, x + panelWidth - 5, rowTop + 88, 0xA8202938);
            graphics.method_25303(client.field_1772, trim(other.method_5477().getString(), 22), x + 9, rowTop + 5, 0xFF42A5FF);
            graphics.method_25303(client.field_1772, String.format("%.1f / %.1f HP", health, maxHealth), x + 9, rowTop + 17, healthColor);
            graphics.method_25303(client.field_1772, distance + "m", x + 150, rowTop + 17, 0xFFFFFFFF);

            int barX = x + 9;
            int barY = rowTop + 30;
            int barWidth = panelWidth - 18;
            graphics.method_25294(barX, barY, barX + barWidth, barY + 5, 0xFF454545);
            graphics.method_25294(barX, barY, barX + Math.round(barWidth * percent), barY + 5, healthColor);

            int armorY = rowTop + 40;
            drawItem(graphics, other.method_6118(class_1304.field_6169), x + 9, armorY);
            drawItem(graphics, other.method_6118(class_1304.field_6174), x + 31, armorY);
            drawItem(graphics, other.method_6118(class_1304.field_6172), x + 53, armorY);
            drawItem(graphics, other.method_6118(class_1304.field_6166), x + 75, armorY);
            drawItem(graphics, other.method_6047(), x + 112, armorY);
            drawItem(graphics, other.method_6079(), x + 145, armorY);

            graphics.method_25303(client.field_1772, "Durability shown in tooltips", x + 9, rowTop + 65, 0xFFB8C5D6);
            rowTop += rowHeight;
        }
    }

    private static void drawItem(class_332 graphics, class_1799 stack, int x, int y) {
        if (stack.method_7960()) {
            graphics.method_25294(x, y, x + 18, y + 18, 0x60404040);
            return;
        }
        graphics.method_51427(stack, x, y);
        graphics.method_51431(class_310.method_1551().field_1772, stack, x, y);
    }

    private static String trim(String text, int maxLength) {
        if (text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength - 3) + "...";
    }
}
