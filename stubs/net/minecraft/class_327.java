// Stand-in for the host: TextRenderer, a fixed 6 px advance per character and 8 px high glyphs.
package net.minecraft;

public class class_327 {
    public int width(String text) {
        return text.length() * 6;
    }
}
