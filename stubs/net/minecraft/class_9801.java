// Stand-in for the host: BuiltBuffer, the vertices a BufferBuilder wrote and how to draw them.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;

public class class_9801 implements AutoCloseable {
    private final class_4574 drawParameters;
    private ByteBuffer vertices;

    class_9801(class_4574 drawParameters, ByteBuffer vertices) {
        this.drawParameters = drawParameters;
        this.vertices = vertices;
    }

    public class_4574 method_60822() {
        return drawParameters;
    }

    public ByteBuffer method_60818() {
        return vertices;
    }

    @Override
    public void close() {
        vertices = null;
    }

    /** DrawParameters: format, vertex count, index count, draw mode. */
    public record class_4574(VertexFormat comp_749, int comp_750, int comp_751, VertexFormat.class_5596 comp_752) {
    }
}
