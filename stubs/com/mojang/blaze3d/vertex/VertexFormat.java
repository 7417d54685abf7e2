// Stand-in for the host: blaze3d's vertex format, its elements in order with their sizes in bytes.
package com.mojang.blaze3d.vertex;

import java.util.List;

public final class VertexFormat {
    /** Position (3 floats), colour (4 bytes), normal (3 bytes and a pad), line width (a float). */
    public static final VertexFormat LINES = new VertexFormat(List.of(Element.POSITION, Element.COLOR, Element.NORMAL, Element.LINE_WIDTH));

    private final List<Element> elements;

    private VertexFormat(List<Element> elements) {
        this.elements = elements;
    }

    public int getVertexSize() {
        int size = 0;
        for (Element element : elements) {
            size += element.size;
        }
        return size;
    }

    /** Byte offset of the element inside a vertex. */
    public int offsetOf(Element element) {
        int offset = 0;
        for (Element each : elements) {
            if (each == element) {
                return offset;
            }
            offset += each.size;
        }
        throw new IllegalArgumentException("No " + element + " in this vertex format");
    }

    public enum Element {
        POSITION(12), COLOR(4), NORMAL(4), LINE_WIDTH(4);

        private final int size;

        Element(int size) {
            this.size = size;
        }
    }

    /** DrawMode: each pair of vertices is one line, drawn with one index per vertex. */
    public enum class_5596 {
        LINES
    }

    /** IndexType: indices are 32-bit ints. */
    public enum class_5595 {
        INT
    }
}
