/*
 * Draws a title screen with a background image, a boxed logo and a centred title, plus five
 * stacked buttons near the bottom. Four of them open another screen, passing this one as parent,
 * and the last quits the game.
 */
package com.jalvivik.client.gui;

import net.minecraft.class_10799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_500;
import net.minecraft.class_526;

public final class SpinMainMenuScreen extends class_437 {
    /**
     * Both textures live under the "spin" namespace. The sizes passed when drawing, 839x674 and
     * 270x230, are assumed to match the image files.
     */
    private static final class_2960 BACKGROUND = class_2960.method_60655(
            "spin",
            "textures/gui/spin_background.png"
    );

    private static final class_2960 LOGO = class_2960.method_60655(
            "spin",
            "textures/gui/spin_logo.png"
    );

    public SpinMainMenuScreen() {
        super(class_2561.method_43470("SPIN CLIENT"));
    }

    @Override
    protected void method_25426() {
        // Layout constants for the button column: the top edge is derived from their total height
        // so the stack stays anchored to the bottom margin.
        int buttonWidth = 200;
        int buttonHeight = 20;
        int gap = 4;
        int x = (this.field_22789 - buttonWidth) / 2;
        // The stack is 5 * 20 + 4 * 4 = 116 px tall, followed by a 22-px margin. For a 480-px
        // window, firstY = 342 and the last button spans 438 to 458.
        int firstY = this.field_22790 - (buttonHeight * 5 + gap * 4) - 22;

        // Each button's y is firstY + i * (20 + 4) for i from 0 to 4, so changing the count means
        // editing the 5 and 4 above too.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Singleplayer"),
                button -> this.field_22787.method_1507(new class_526(this))
        ).method_46434(x, firstY, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Multiplayer"),
                button -> this.field_22787.method_1507(new class_500(this))
        ).method_46434(x, firstY + buttonHeight + gap, buttonWidth, buttonHeight).method_46431());

        // Options and Resource Packs build the same screen type with the same arguments.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Options"),
                button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))
        ).method_46434(x, firstY + (buttonHeight + gap) * 2, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Resource Packs"),
                button -> this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690))
        ).method_46434(x, firstY + (buttonHeight + gap) * 3, buttonWidth, buttonHeight).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Quit Game"),
                button -> this.field_22787.method_1592()
        ).method_46434(x, firstY + (buttonHeight + gap) * 4, buttonWidth, buttonHeight).method_46431());
    }

    @Override
    public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
        // The whole background image is drawn at full window width and height from the top-left
        // corner.
        graphics.method_25302(
                class_10799.field_56883,
                BACKGROUND,
                0,
                0,
                0.0F,
                0.0F,
                this.field_22789,
                this.field_22790,
                839,
                674,
                839,
                674
        );

        // An 80-px dark square sits behind the 68-px logo drawn at (18, 18), leaving a 6-px margin
        // on every side.
        graphics.method_25294(12, 12, 92, 92, 0x66050920);
        graphics.method_25302(
                class_10799.field_56883,
                LOGO,
                18,
                18,
                0.0F,
                0.0F,
                68,
                68,
                270,
                230,
                270,
                230
        );

        graphics.method_25300(
                this.field_22793,
                "SPIN CLIENT",
                this.field_22789 / 2,
                18,
                0xFFFFFFFF
        );

        // Called after the images so the buttons appear above the background.
        super.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25422() {
        return false;
    }
}
