/*
 * Builds a centred three-column settings panel (categories, a searchable module list with animated
 * switches, and per-module settings) whose on/off state mirrors static flags on SpinClient. The
 * constructor copies those flags into the enabled table. Left-clicks on a module row flip the
 * table entry and write it straight back to the matching SpinClient field, so both stay in step
 * while the screen is open. Drawing and click handling each rebuild the same filtered index list
 * and use the same row formula, top + 140 + displayIndex * 30, so a layout change in one must be
 * repeated in the other.
 */
package com.jalvivik.client.gui;

import com.jalvivik.client.SpinClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

public class SpinClickGuiScreen extends class_437 {
    /**
     * Only one category exists; selectedCategory indexes this array and the first dimension of
     * MODULES, enabled and toggleProgress, so a new category needs a matching row in all four.
     */
    private static final String[] CATEGORIES = new String[]{
            "Render"
    };

    /**
     * A module's position in this row is its identity everywhere else: the settings column and the
     * click handler compare against the literal indices 0 to 5. Reordering names therefore changes
     * which SpinClient flag and which settings block each row gets.
     */
    private static final String[][] MODULES = new String[][]{
            {"Real Auto Totem", "FPS Display", "Player ESP", "Storage ESP", "Block ESP", "Player HUD"}
    };

    /**
     * Static, so one table is shared by every instance of this screen; each constructor overwrites
     * row 0 from SpinClient anyway. Clicks write row 0 directly, whatever selectedCategory is.
     */
    private static final boolean[][] enabled = new boolean[][]{
            {false, false, false, false, false, false}
    };

    /**
     * Per-instance switch animation position, 0 for off and 1 for on. It starts at 0, so an
     * enabled module's knob slides across when the screen first opens.
     */
    private final float[][] toggleProgress = new float[][]{
            {0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F}
    };

    /**
     * Vertical pixel step between module rows, used both for drawing and for hit-testing clicks.
     */
    private static final int MODULE_ROW_SPACING = 30;

    private int selectedCategory = 0;
    /**
     * -1 means nothing is selected, which makes the settings column show its placeholder text.
     */
    private int selectedModule = -1;
    /**
     * Top-left corner of the 700x420 panel, recomputed from the window size in both the init
     * override and every draw.
     */
    private int left;
    private int top;
    private final int panelWidth = 700;
    private final int panelHeight = 420;
    /**
     * Created in the init override and null before it; getFilteredModuleIndices treats null as an
     * empty search.
     */
    private class_342 searchBox;

    /**
     * Text form of SpinClient.autoTotemDetailedDisplay; only "Compact" and "Detailed" are ever
     * assigned.
     */
    private String autoTotemDisplayMode = "Compact";
    private boolean autoTotemNotifications = true;

    public SpinClickGuiScreen() {
        super(class_2561.method_43470("SPIN CLIENT"));

        // Row 0 is filled in MODULES order, so the switches open showing the flags as they
        // currently are.
        enabled[0][0] = SpinClient.realAutoTotemEnabled;
        enabled[0][1] = SpinClient.fpsDisplayEnabled;
        enabled[0][2] = SpinClient.playerEspEnabled;
        enabled[0][3] = SpinClient.chestEspEnabled;
        enabled[0][4] = SpinClient.blockEspEnabled;
        enabled[0][5] = SpinClient.playerHudEnabled;

        autoTotemDisplayMode = SpinClient.autoTotemDetailedDisplay ? "Detailed" : "Compact";
        autoTotemNotifications = SpinClient.autoTotemNotificationsEnabled;
    }

    @Override
    protected void method_25426() {
        // For a 1920x1080 window, left = (1920 - 700) / 2 = 610 and top = (1080 - 420) / 2 = 330.
        // A window smaller than the panel gives negative values and pushes the panel past the
        // edge.
        this.left = (this.field_22789 - this.panelWidth) / 2;
        this.top = (this.field_22790 - this.panelHeight) / 2;

        // Positioned exactly over the darker strip the draw method paints at top + 96 in the
        // module column.
        this.searchBox = new class_342(
                this.field_22793,
                this.left + 180,
                this.top + 96,
                245,
                23,
                class_2561.method_43470("Search modules")
        );

        this.searchBox.method_47404(class_2561.method_43470("Search modules..."));
        this.searchBox.method_1880(40);
        this.searchBox.method_1858(false);
        this.searchBox.method_1868(0xFFB0C5D8);

        // Registered with the screen; the super call at the end of the draw method comes after all
        // panel painting, so the box appears above it.
        this.method_37063(this.searchBox);
    }

    /**
     * Returns MODULES indices, not display positions, for names containing the search text,
     * keeping MODULES order. An empty search matches all. For example, "esp" gives [2, 3, 4], so
     * display row 0 maps to module 2.
     */
    private List<Integer> getFilteredModuleIndices() {
        List<Integer> results = new ArrayList<>();
        // Both sides are lowercased with Locale.ROOT so matching ignores case regardless of the
        // user's locale.
        String search = this.searchBox == null ? "" : this.searchBox.method_1882().toLowerCase(Locale.ROOT);
        String[] modules = MODULES[this.selectedCategory];

        for (int i = 0; i < modules.length; i++) {
            if (modules[i].toLowerCase(Locale.ROOT).contains(search)) {
                results.add(i);
            }
        }

        return results;
    }

    /**
     * Paints the whole panel from scratch each call and advances the switch animations by one
     * step. The module column depends on the current search text; the settings column depends on
     * selectedModule.
     */
    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float partialTick) {
        // Recomputed every frame so the panel stays centred after a resize without waiting for
        // init.
        this.left = (this.field_22789 - this.panelWidth) / 2;
        this.top = (this.field_22790 - this.panelHeight) / 2;

        // Translucent panel background, then four 2-pixel strips along each edge as a border.
        graphics.method_25294(this.left, this.top, this.left + this.panelWidth, this.top + this.panelHeight, 0x880B1422);
        graphics.method_25294(this.left, this.top, this.left + this.panelWidth, this.top + 2, 0xFF168CFF);
        graphics.method_25294(this.left, this.top + this.panelHeight - 2, this.left + this.panelWidth, this.top + this.panelHeight, 0xFF168CFF);
        graphics.method_25294(this.left, this.top, this.left + 2, this.top + this.panelHeight, 0xFF168CFF);
        graphics.method_25294(this.left + this.panelWidth - 2, this.top, this.left + this.panelWidth, this.top + this.panelHeight, 0xFF168CFF);

        graphics.method_25294(this.left + 18, this.top + 12, this.left + 49, this.top + 43, 0xFF168CFF);
        graphics.method_25294(this.left + 21, this.top + 15, this.left + 46, this.top + 40, 0xFF101D30);
        graphics.method_25300(this.field_22793, "S", this.left + 33, this.top + 23, 0xFF42A5FF);

        graphics.method_25303(this.field_22793, "SPIN CLIENT", this.left + 58, this.top + 18, 0xFF42A5FF);
        graphics.method_25303(this.field_22793, "1.21.11 | CLIENT SETTINGS", this.left + 58, this.top + 34, 0xFFB0C5D8);

        // Column backgrounds: navigation spans x 15 to 155, modules 165 to 440, settings 450 to
        // 685, all from y 60 to 400.
        graphics.method_25294(this.left + 15, this.top + 60, this.left + 155, this.top + 400, 0x55101E30);
        graphics.method_25294(this.left + 165, this.top + 60, this.left + 440, this.top + 400, 0x55101E30);
        graphics.method_25294(this.left + 450, this.top + 60, this.left + 685, this.top + 400, 0x55101E30);

        graphics.method_25303(this.field_22793, "NAVIGATION", this.left + 27, this.top + 75, 0xFF42A5FF);

        for (int i = 0; i < CATEGORIES.length; i++) {
            // Categories are spaced 40 px apart from top + 96. The highlight band extends 5 px
            // above and 19 px below the text baseline.
            int y = this.top + 96 + i * 40;

            if (this.selectedCategory == i) {
                graphics.method_25294(this.left + 20, y - 5, this.left + 148, y + 19, 0x8842A5FF);
            }

            graphics.method_25303(this.field_22793, CATEGORIES[i], this.left + 27, y, 0xFFFFFFFF);
        }

        graphics.method_25303(this.field_22793, "MODULES", this.left + 180, this.top + 75, 0xFF42A5FF);
        graphics.method_25294(this.left + 180, this.top + 96, this.left + 425, this.top + 119, 0x88202F42);

        List<Integer> filtered = this.getFilteredModuleIndices();

        for (int displayIndex = 0; displayIndex < filtered.size(); displayIndex++) {
            int moduleIndex = filtered.get(displayIndex);
            // Must match moduleY in the click handler, or clicks land on the wrong row.
            int y = this.top + 140 + displayIndex * MODULE_ROW_SPACING;

            // Compared by module index, not display position, so the highlight follows the module
            // when filtering shifts its row.
            if (this.selectedModule == moduleIndex) {
                graphics.method_25294(this.left + 175, y - 5, this.left + 430, y + 19, 0x6642A5FF);
            }

            graphics.method_25303(this.field_22793, MODULES[this.selectedCategory][moduleIndex], this.left + 185, y, 0xFFFFFFFF);

            // Ease the switch position towards its target state each frame
            float target = enabled[this.selectedCategory][moduleIndex] ? 1.0F : 0.0F;
            float current = toggleProgress[this.selectedCategory][moduleIndex];
            // Each frame moves 22% of the remaining distance. Going from 0 toward 1 gives 0.22,
            // 0.39, 0.53 and so on; the speed therefore depends on frame rate.
            current = current + (target - current) * 0.22F;

            // Without snapping, the easing would only approach the target and never reach it
            // exactly.
            if (Math.abs(target - current) < 0.01F) {
                current = target;
            }

            toggleProgress[this.selectedCategory][moduleIndex] = current;

            int switchX = this.left + 390;
            int switchY = y - 3;
            // Track colour switches to the on colour once the knob is past halfway.
            graphics.method_25294(switchX, switchY, switchX + 30, switchY + 14, current > 0.5F ? 0xFF087BD0 : 0xFF46576B);

            // The knob travels 16 px, from switchX + 2 at 0 to switchX + 18 at 1, so its 10-px
            // width ends at 28 inside the 30-px track.
            int knobX = switchX + 2 + (int) (current * 16.0F);
            graphics.method_25294(knobX, switchY + 2, knobX + 10, switchY + 12, 0xFFFFFFFF);
        }

        if (filtered.isEmpty()) {
            graphics.method_25303(this.field_22793, "No modules found", this.left + 185, this.top + 145, 0xFF9AB5D0);
        }

        graphics.method_25303(this.field_22793, "SETTINGS", this.left + 465, this.top + 75, 0xFF42A5FF);

        // selectedModule can be a module the current search hides; its settings still show.
        if (this.selectedModule >= 0) {
            graphics.method_25303(this.field_22793, MODULES[this.selectedCategory][this.selectedModule], this.left + 465, this.top + 110, 0xFFFFFFFF);
            graphics.method_25303(this.field_22793, enabled[this.selectedCategory][this.selectedModule] ? "Status: ON" : "Status: OFF", this.left + 465, this.top + 145, 0xFFB0C5D8);

            // These literal indices follow MODULES row order: 0 is "Real Auto Totem", 5 is "Player
            // HUD".
            if (this.selectedModule == 0) {
                graphics.method_25303(this.field_22793, "REAL AUTO TOTEM SETTINGS", this.left + 465, this.top + 177, 0xFF42A5FF);

                graphics.method_25294(this.left + 462, this.top + 195, this.left + 672, this.top + 235, 0xAA172B43);
                graphics.method_25303(this.field_22793, "Display Mode", this.left + 470, this.top + 202, 0xFFFFFFFF);
                // Display Mode button, x 600 to 665. The click handler accepts x 600 to 672 and y
                // 195 to 235, which covers the whole row background.
                graphics.method_25294(this.left + 600, this.top + 199, this.left + 665, this.top + 229, 0xFF087BD0);
                graphics.method_25300(this.field_22793, this.autoTotemDisplayMode, this.left + 632, this.top + 210, 0xFFFFFFFF);

                graphics.method_25294(this.left + 462, this.top + 243, this.left + 672, this.top + 283, 0xAA172B43);
                graphics.method_25303(this.field_22793, "Notifications", this.left + 470, this.top + 257, 0xFFFFFFFF);
                // Notifications button. Its hit box is x 615 to 672 and y 243 to 283, again the
                // row height rather than the button's.
                graphics.method_25294(this.left + 615, this.top + 252, this.left + 665, this.top + 273, this.autoTotemNotifications ? 0xFF087BD0 : 0xFF46576B);
                graphics.method_25300(this.field_22793, this.autoTotemNotifications ? "ON" : "OFF", this.left + 640, this.top + 259, 0xFFFFFFFF);

                graphics.method_25294(this.left + 462, this.top + 291, this.left + 672, this.top + 331, 0xAA172B43);
                graphics.method_25303(this.field_22793, "Automatic swapping", this.left + 470, this.top + 305, 0xFFFFFFFF);
                // Read from SpinClient rather than the enabled table, so it reflects the live
                // flag.
                graphics.method_25303(this.field_22793, SpinClient.realAutoTotemEnabled ? "ENABLED" : "DISABLED", this.left + 590, this.top + 305, SpinClient.realAutoTotemEnabled ? 0xFF55E69A : 0xFFFF6B6B);

                graphics.method_25303(this.field_22793, "OFFHAND: " + (SpinClient.offhandHasTotem ? "TOTEM" : "EMPTY"), this.left + 465, this.top + 345, SpinClient.offhandHasTotem ? 0xFF55E69A : 0xFFFF6B6B);
                graphics.method_25303(this.field_22793, "INVENTORY: " + SpinClient.totemInventoryCount + " TOTEMS", this.left + 465, this.top + 360, 0xFFB0C5D8);

                graphics.method_25303(this.field_22793, "Monitor follows module toggle", this.left + 465, this.top + 378, 0xFF819BB5);
            } else if (this.selectedModule == 1) {
                graphics.method_25303(this.field_22793, "Real FPS counter", this.left + 465, this.top + 175, 0xFF9AB5D0);
            } else if (this.selectedModule == 2) {
                graphics.method_25303(this.field_22793, "PLAYER ESP SETTINGS", this.left + 465, this.top + 177, 0xFF42A5FF);

                graphics.method_25303(this.field_22793, "Highlight", this.left + 465, this.top + 202, 0xFFFFFFFF);
                // The Highlight and Tracers buttons read and flip SpinClient fields directly;
                // there is no local copy, unlike the auto-totem settings.
                graphics.method_25294(this.left + 615, this.top + 197, this.left + 665, this.top + 218, SpinClient.playerEspHighlightEnabled ? 0xFF087BD0 : 0xFF46576B);
                graphics.method_25300(this.field_22793, SpinClient.playerEspHighlightEnabled ? "ON" : "OFF", this.left + 640, this.top + 203, 0xFFFFFFFF);

                graphics.method_25303(this.field_22793, "Tracers", this.left + 465, this.top + 232, 0xFFFFFFFF);
                graphics.method_25294(this.left + 615, this.top + 227, this.left + 665, this.top + 248, SpinClient.playerEspTracersEnabled ? 0xFF087BD0 : 0xFF46576B);
                graphics.method_25300(this.field_22793, SpinClient.playerEspTracersEnabled ? "ON" : "OFF", this.left + 640, this.top + 233, 0xFFFFFFFF);

                graphics.method_25303(this.field_22793, "Visible players only", this.left + 465, this.top + 270, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "No through-wall detection", this.left + 465, this.top + 288, 0xFF819BB5);
            } else if (this.selectedModule == 3) {
                graphics.method_25303(this.field_22793, "STORAGE ESP SETTINGS", this.left + 465, this.top + 177, 0xFF42A5FF);

                graphics.method_25303(this.field_22793, "Storage outlines: ON", this.left + 465, this.top + 205, 0xFFFFB347);
                graphics.method_25303(this.field_22793, "Chest / Trapped Chest", this.left + 465, this.top + 235, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "Ender Chest / Barrel", this.left + 465, this.top + 255, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "Hoppers / Shulker Boxes", this.left + 465, this.top + 275, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "Range: 24 blocks", this.left + 465, this.top + 310, 0xFF9AB5D0);
                graphics.method_25303(this.field_22793, "Through-wall outlines", this.left + 465, this.top + 330, 0xFF9AB5D0);
                graphics.method_25303(this.field_22793, "More settings coming later", this.left + 465, this.top + 365, 0xFF819BB5);
            } else if (this.selectedModule == 4) {
                graphics.method_25303(this.field_22793, "BLOCK ESP SETTINGS", this.left + 465, this.top + 177, 0xFF42A5FF);

                graphics.method_25303(this.field_22793, "Right-click Block ESP", this.left + 465, this.top + 205, 0xFFFFFFFF);
                graphics.method_25303(this.field_22793, "to search and manage", this.left + 465, this.top + 223, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "registered blocks.", this.left + 465, this.top + 241, 0xFFB0C5D8);
            } else if (this.selectedModule == 5) {
                graphics.method_25303(this.field_22793, "PLAYER HUD SETTINGS", this.left + 465, this.top + 177, 0xFF42A5FF);

                graphics.method_25303(this.field_22793, "Displays beside nearby players", this.left + 465, this.top + 205, 0xFFFFFFFF);
                graphics.method_25303(this.field_22793, "Name, health and distance", this.left + 465, this.top + 225, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "Armour and held item icons", this.left + 465, this.top + 245, 0xFFB0C5D8);
                graphics.method_25303(this.field_22793, "Multiple player displays", this.left + 465, this.top + 265, 0xFFB0C5D8);
            } else {
                graphics.method_25303(this.field_22793, "Module settings", this.left + 465, this.top + 175, 0xFF9AB5D0);
            }
        } else {
            graphics.method_25303(this.field_22793, "Select a module", this.left + 465, this.top + 110, 0xFFFFFFFF);
            graphics.method_25303(this.field_22793, "Module settings will", this.left + 465, this.top + 140, 0xFF9AB5D0);
            graphics.method_25303(this.field_22793, "appear here.", this.left + 465, this.top + 155, 0xFF9AB5D0);
        }

        // Called last so anything the base class draws, including the search box, sits above the
        // panel.
        super.method_25394(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Settings-column buttons are checked first, and only for button 0; module rows are checked
     * next for any button. A click matching neither goes to the base class.
     */
    @Override
    public boolean method_25402(class_11909 event, boolean doubleClick) {
        int x = (int) event.comp_4798();
        int y = (int) event.comp_4799();

        if (event.method_74245() == 0) {
            if (this.selectedModule == 0) {
                // The toggle updates the local text and derives the SpinClient boolean from it, so
                // the two never disagree.
                if (x >= this.left + 600 && x <= this.left + 672 && y >= this.top + 195 && y <= this.top + 235) {
                    this.autoTotemDisplayMode = this.autoTotemDisplayMode.equals("Compact") ? "Detailed" : "Compact";
                    SpinClient.autoTotemDetailedDisplay = this.autoTotemDisplayMode.equals("Detailed");
                    return true;
                }

                if (x >= this.left + 615 && x <= this.left + 672 && y >= this.top + 243 && y <= this.top + 283) {
                    this.autoTotemNotifications = !this.autoTotemNotifications;
                    SpinClient.autoTotemNotificationsEnabled = this.autoTotemNotifications;
                    return true;
                }
            }

            if (this.selectedModule == 2) {
                if (x >= this.left + 615 && x <= this.left + 665 && y >= this.top + 197 && y <= this.top + 218) {
                    SpinClient.playerEspHighlightEnabled = !SpinClient.playerEspHighlightEnabled;
                    return true;
                }

                if (x >= this.left + 615 && x <= this.left + 665 && y >= this.top + 227 && y <= this.top + 248) {
                    SpinClient.playerEspTracersEnabled = !SpinClient.playerEspTracersEnabled;
                    return true;
                }
            }
        }

        // Rebuilt with the current search text so display positions match the rows just drawn.
        List<Integer> filtered = this.getFilteredModuleIndices();

        for (int displayIndex = 0; displayIndex < filtered.size(); displayIndex++) {
            int moduleIndex = filtered.get(displayIndex);
            int moduleY = this.top + 140 + displayIndex * MODULE_ROW_SPACING;

            // The row hit box spans x 175 to 435, 5 px wider on the right than the highlight drawn
            // at 430.
            if (x >= this.left + 175 && x <= this.left + 435 && y >= moduleY - 5 && y <= moduleY + 19) {
                // Selection changes for any button before the button is inspected, so a click with
                // another button selects without toggling.
                this.selectedModule = moduleIndex;

                // Right-clicking Block ESP opens its dedicated settings screen
                if (moduleIndex == 4 && event.method_74245() == 1) {
                    class_310.method_1551().method_1507(new BlockEspSettingsScreen());
                    return true;
                }

                if (event.method_74245() == 0) {
                    // Row 0 is hard-coded here, matching the single category.
                    enabled[0][moduleIndex] = !enabled[0][moduleIndex];

                    if (moduleIndex == 0) {
                        // One switch drives both auto-totem flags together.
                        SpinClient.realAutoTotemEnabled = enabled[0][0];
                        SpinClient.autoTotemMonitorEnabled = enabled[0][0];
                    }

                    if (moduleIndex == 1) {
                        SpinClient.fpsDisplayEnabled = enabled[0][1];
                    }

                    if (moduleIndex == 2) {
                        SpinClient.playerEspEnabled = enabled[0][2];
                    }

                    if (moduleIndex == 3) {
                        SpinClient.chestEspEnabled = enabled[0][3];
                    }

                    if (moduleIndex == 4) {
                        SpinClient.blockEspEnabled = enabled[0][4];
                    }

                    if (moduleIndex == 5) {
                        SpinClient.playerHudEnabled = enabled[0][5];

                        // Skipped when that field is null, so toggling never fails when the
                        // message has nowhere to go.
                        if (class_310.method_1551().field_1724 != null) {
                            class_310.method_1551().field_1724.method_7353(class_2561.method_43470("Player HUD: " + (SpinClient.playerHudEnabled ? "ON" : "OFF")), true);
                        }
                    }

                    // Returning true after a toggle keeps the base class from also handling the
                    // click.
                    return true;
                }
            }
        }

        return super.method_25402(event, doubleClick);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
