package com.jalvivik.client.gui;

import com.jalvivik.client.BlockEspConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;
import net.minecraft.class_7923;

public class BlockEspSettingsScreen extends class_437 {
    private class_342 searchBox;
    private class_342 addBox;
    private int scroll = 0;
    private boolean whitelistView = true;
    private static final int[] COLORS = {0xFFFF0000, 0xFF00FF00, 0xFF0000FF, 0xFFFFFF00, 0xFF00FFFF, 0xFFFF00FF, 0xFFFFFFFF};

    private static final int LIST_TOP = 190;
    private static final int ROW_HEIGHT = 24;
    private static final int VISIBLE_ROWS = 9;

    public BlockEspSettingsScreen() {
        super(class_2561.method_43470("Block ESP Settings"));
    }

    @Override
    protected void method_25426() {
        searchBox = new class_342(this.field_22793, field_22789 / 2 - 145, 48, 290, 20, class_2561.method_43470("Search blocks"));
        searchBox.method_1880(100);
        searchBox.method_1863(text -> scroll = 0);
        method_37063(searchBox);

        addBox = new class_342(this.field_22793, field_22789 / 2 - 145, 77, 230, 20, class_2561.method_43470("Block ID"));
        addBox.method_1880(100);
        method_37063(addBox);
    }

    private List<String> getFilteredBlocks() {
        String search = searchBox.method_1882().toLowerCase();
        List<String> shown = new ArrayList<>();
        if (whitelistView) {
            for (String block : BlockEspConfig.getBlocks().keySet()) {
                if (block.toLowerCase().contains(search)) shown.add(block);
            }
        } else {
            for (class_2960 id : class_7923.field_41175.method_10235()) {
                String value = id.toString();
                if (value.toLowerCase().contains(search)) shown.add(value);
            }
        }
        shown.sort(String::compareTo);
        return shown;
    }

    private void cycleOutlineColor() {
        BlockEspConfig.outlineColor = nextColor(BlockEspConfig.outlineColor);
        BlockEspConfig.save();
    }

    private void cycleTracerColor() {
        BlockEspConfig.tracerColor = nextColor(BlockEspConfig.tracerColor);
        BlockEspConfig.save();
    }

    private int nextColor(int current) {
        for (int i = 0; i < COLORS.length; i++) {
            if (COLORS[i] == current) return COLORS[(i + 1) % COLORS.length];
        }
        return COLORS[0];
    }

    private void addTypedBlock() {
        String value = addBox.method_1882().trim();
        if (value.isEmpty()) return;
        try {
            class_2960 id = class_2960.method_60654(value);
            if (class_7923.field_41175.method_10250(id)) {
                BlockEspConfig.addBlock(id.toString());
                BlockEspConfig.setBlockEnabled(id.toString(), true);
                BlockEspConfig.save();
                addBox.method_1852("");
                scroll = 0;
            }
        } catch (Exception ignored) {
            // invalid identifiers are ignored
        }
    }

    private void drawButton(class_332 graphics, int x, int y, int w, int h, String text, int color) {
        graphics.method_25294(x, y, x + w, y + h, 0xFF111111);
        graphics.method_25294(x + 1, y + 1, x + w - 1, y + h - 1, color);
        graphics.method_25300(this.field_22793, text, x + w / 2, y + 7, 0xFFFFFFFF);
    }

    private String onOff(boolean value) { return value ? "ON" : "OFF"; }

    private String colorName(int c) {
        if (c == 0xFFFF0000) return "Red";
        if (c == 0xFF00FF00) return "Green";
        if (c == 0xFF0000FF) return "Blue";
        if (c == 0xFFFFFF00) return "Yellow";
        if (c == 0xFF00FFFF) return "Cyan";
        if (c == 0xFFFF00FF) return "Magenta";
        if (c == 0xFFFFFFFF) return "White";
        return "Custom";
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        graphics.method_25294(0, 0, field_22789, field_22790, 0xE0101010);
        graphics.method_25300(this.field_22793, "Block ESP Settings", field_22789 / 2, 15, 0xFFFFFFFF);

        drawButton(graphics, field_22789 / 2 + 90, 77, 55, 20, "ADD", 0xFF286B28);

        int y = 108;
        drawButton(graphics, 15, y, 145, 22, "Outlines: " + onOff(BlockEspConfig.outlinesEnabled), 0xFF444444);
        drawButton(graphics, 165, y, 145, 22, "Tracers: " + onOff(BlockEspConfig.tracersEnabled), 0xFF444444);
        drawButton(graphics, 315, y, 160, 22, "Through walls: " + onOff(BlockEspConfig.throughWalls), 0xFF444444);

        y += 28;
        drawButton(graphics, 15, y, 220, 22, "Outline: " + colorName(BlockEspConfig.outlineColor), BlockEspConfig.outlineColor);
        drawButton(graphics, 240, y, 220, 22, "Tracer: " + colorName(BlockEspConfig.tracerColor), BlockEspConfig.tracerColor);

        drawButton(graphics, 15, 162, 215, 22, "WHITELIST VIEWER", whitelistView ? 0xFF286B28 : 0xFF333333);
        drawButton(graphics, 235, 162, 215, 22, "ALL REGISTERED BLOCKS", !whitelistView ? 0xFF286B28 : 0xFF333333);
        graphics.method_25303(this.field_22793, "LEFT CLICK: toggle | RIGHT CLICK: remove/add", 15, 187, 0xFFCCCCCC);

        List<String> shown = getFilteredBlocks();
        int visible = Math.min(scroll + VISIBLE_ROWS, shown.size());
        for (int i = scroll; i < visible; i++) {
            String block = shown.get(i);
            boolean whitelisted = BlockEspConfig.getBlocks().containsKey(block);
            boolean enabled = whitelisted && BlockEspConfig.isBlockEnabled(block);
            int rowY = 208 + (i - scroll) * ROW_HEIGHT;

            graphics.method_25294(12, rowY - 2, field_22789 - 12, rowY + 20, 0xAA222222);
            graphics.method_25303(this.field_22793, block, 20, rowY + 4, 0xFFFFFFFF);

            String status;
            int color;
            if (!whitelisted) {
                status = "NOT ADDED";
                color = 0xFFFF7777;
            } else if (enabled) {
                status = "ON";
                color = 0xFF55FF55;
            } else {
                status = "OFF";
                color = 0xFFFF7777;
            }
            graphics.method_25303(this.field_22793, status, field_22789 - 135, rowY + 4, color);
            if (whitelistView && whitelisted) graphics.method_25303(this.field_22793, "REMOVE", field_22789 - 85, rowY + 4, 0xFFFF7777);
        }

        graphics.method_25300(this.field_22793, whitelistView ? "Whitelisted blocks: " + shown.size() : "Registered blocks: " + shown.size(), field_22789 / 2, field_22790 - 20, 0xFFAAAAAA);
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        double mouseX = event.comp_4798();
        double mouseY = event.comp_4799();

        if (event.method_74245() == 0) {
            if (mouseY >= 108 && mouseY <= 130) {
                if (mouseX >= 15 && mouseX <= 160) { BlockEspConfig.outlinesEnabled = !BlockEspConfig.outlinesEnabled; BlockEspConfig.save(); return true; }
                if (mouseX >= 165 && mouseX <= 310) { BlockEspConfig.tracersEnabled = !BlockEspConfig.tracersEnabled; BlockEspConfig.save(); return true; }
                if (mouseX >= 315 && mouseX <= 475) { BlockEspConfig.throughWalls = !BlockEspConfig.throughWalls; BlockEspConfig.save(); return true; }
            }
            if (mouseY >= 136 && mouseY <= 158) {
                if (mouseX >= 15 && mouseX <= 235) { cycleOutlineColor(); return true; }
                if (mouseX >= 240 && mouseX <= 460) { cycleTracerColor(); return true; }
            }
            if (mouseY >= 77 && mouseY <= 97 && mouseX >= field_22789 / 2 + 90 && mouseX <= field_22789 / 2 + 145) {
                addTypedBlock();
                return true;
            }
            if (mouseY >= 162 && mouseY <= 184) {
                if (mouseX >= 15 && mouseX <= 230) { whitelistView = true; scroll = 0; return true; }
                if (mouseX >= 235 && mouseX <= 450) { whitelistView = false; scroll = 0; return true; }
            }
        }

        List<String> shown = getFilteredBlocks();
        int visible = Math.min(scroll + VISIBLE_ROWS, shown.size());
        for (int i = scroll; i < visible; i++) {
            int rowY = 208 + (i - scroll) * ROW_HEIGHT;
            if (mouseY < rowY - 2 || mouseY > rowY + 20) continue;

            String block = shown.get(i);
            boolean whitelisted = BlockEspConfig.getBlocks().containsKey(block);

            if (event.method_74245() == 0) {
                if (whitelisted) {
                    BlockEspConfig.setBlockEnabled(block, !BlockEspConfig.isBlockEnabled(block));
                    BlockEspConfig.save();
                    return true;
                }
                if (!whitelistView) {
                    BlockEspConfig.addBlock(block);
                    BlockEspConfig.setBlockEnabled(block, true);
                    BlockEspConfig.save();
                    return true;
                }
            }

            if (event.method_74245() == 1 && whitelisted) {
                BlockEspConfig.removeBlock(block);
                BlockEspConfig.save();
                return true;
            }
        }

        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int max = Math.max(0, getFilteredBlocks().size() - VISIBLE_ROWS);
        if (verticalAmount < 0) scroll = Math.min(max, scroll + 1);
        else if (verticalAmount > 0) scroll = Math.max(0, scroll - 1);
        return true;
    }

    @Override
    public void method_25419() {
        BlockEspConfig.save();
        this.field_22787.method_1507(new SpinClickGuiScreen());
    }

    @Override
    public boolean method_25421() { return false; }
}
