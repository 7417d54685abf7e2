// Stand-in for the host: DrawContext, painting the GUI into a BufferedImage with Java2D and recording each draw.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.imageio.ImageIO;

public class class_332 {
    private static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 10);

    private final Graphics2D graphics;
    private final List<String> log;

    public class_332(BufferedImage image, List<String> log) {
        this.graphics = image.createGraphics();
        this.graphics.setComposite(AlphaComposite.SrcOver);
        this.graphics.setFont(FONT);
        this.log = log;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        log.add(String.format("fill %d %d %d %d #%08X", x1, y1, x2, y2, color));
        paintRect(x1, y1, x2, y2, color);
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        log.add(String.format("text %d %d #%08X %s", x, y, color, text));
        paintText(text, x, y, color);
        return x + textRenderer.width(text);
    }

    public void method_25300(class_327 textRenderer, String text, int centerX, int y, int color) {
        method_25303(textRenderer, text, centerX - textRenderer.width(text) / 2, y, color);
    }

    /** Draws the region (u, v, regionWidth, regionHeight) of the PNG at assets/NS/PATH, scaled to width x height. */
    public void method_25302(RenderPipeline pipeline, class_2960 texture, int x, int y, float u, float v, int width, int height,
                             int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
        BufferedImage image;
        try (InputStream input = class_332.class.getClassLoader().getResourceAsStream("assets/" + texture.namespace() + "/" + texture.path())) {
            image = input == null ? null : ImageIO.read(input);
        } catch (IOException exception) {
            image = null;
        }
        // A missing or unreadable file draws nothing here; the real client draws its
        // missing-texture pattern.
        if (image == null) {
            log.add("error: missing texture " + texture);
            return;
        }
        log.add("texture " + texture + " " + x + " " + y + " " + width + " " + height);
        // The pipeline and the texture size are ignored: u and v are pixels of the file, which
        // matches the real call only when the file is textureWidth by textureHeight.
        graphics.drawImage(image, x, y, x + width, y + height, (int) u, (int) v, (int) u + regionWidth, (int) v + regionHeight, null);
    }

    /** A 16 x 16 placeholder square for the item. */
    public void method_51427(class_1799 stack, int x, int y) {
        log.add("item " + x + " " + y + " " + stack.item().id() + " " + stack.method_7947());
        paintRect(x, y, x + 16, y + 16, 0xFF000000 | stack.item().id().hashCode() & 0x00A0A0A0 | 0x00404040);
    }

    /** The stack's count in its corner, when there is more than one. */
    public void method_51431(class_327 textRenderer, class_1799 stack, int x, int y) {
        // Draws only the count; the real overlay also draws the durability bar and the cooldown.
        if (stack.method_7947() > 1) {
            String count = String.valueOf(stack.method_7947());
            method_25303(textRenderer, count, x + 17 - textRenderer.width(count), y + 9, 0xFFFFFFFF);
        }
    }

    void widget(String kind, int x, int y, int width, int height, String text) {
        log.add("widget " + kind + " " + x + " " + y + " " + width + " " + height + " " + text);
    }

    void paintRect(int x1, int y1, int x2, int y2, int color) {
        graphics.setColor(new Color(color, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text with its shadow one pixel down and right, glyphs 8 px high below y. */
    void paintText(String text, int x, int y, int color) {
        graphics.setColor(new Color((color & 0xFF000000) | (color & 0xFCFCFC) >> 2, true));
        graphics.drawString(text, x + 1, y + 8);
        graphics.setColor(new Color(color, true));
        graphics.drawString(text, x, y + 7);
    }
}
