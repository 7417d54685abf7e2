// Stand-in for the host: BufferBuilder, writing vertices into the allocator in the format's layout.
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.nio.ByteBuffer;

import org.joml.Vector3f;

public class class_287 implements class_4588 {
    private final ByteBuffer memory;
    private final VertexFormat.class_5596 mode;
    private final VertexFormat format;
    private final int stride;
    private int vertexCount;
    private int vertexStart;

    public class_287(class_9799 allocator, VertexFormat.class_5596 mode, VertexFormat format) {
        this.memory = allocator.memory();
        this.mode = mode;
        this.format = format;
        this.stride = format.getVertexSize();
    }

    /**
     * Nothing checks that the last vertex got all its elements, and writes go to fixed memory that
     * never grows; the real builder throws on an unfinished vertex and enlarges its allocator.
     */
    public class_4588 method_56824(class_4587.class_4665 pose, float x, float y, float z) {
        vertexStart = vertexCount * stride;
        vertexCount++;
        Vector3f position = pose.position.transformPosition(x, y, z, new Vector3f());
        int offset = vertexStart + format.offsetOf(VertexFormat.Element.POSITION);
        memory.putFloat(offset, position.x).putFloat(offset + 4, position.y).putFloat(offset + 8, position.z);
        return this;
    }

    @Override
    public class_4588 method_22915(float red, float green, float blue, float alpha) {
        int offset = vertexStart + format.offsetOf(VertexFormat.Element.COLOR);
        memory.put(offset, (byte) Math.round(red * 255.0F))
                .put(offset + 1, (byte) Math.round(green * 255.0F))
                .put(offset + 2, (byte) Math.round(blue * 255.0F))
                .put(offset + 3, (byte) Math.round(alpha * 255.0F));
        return this;
    }

    @Override
    public class_4588 method_60831(class_4587.class_4665 pose, float x, float y, float z) {
        Vector3f normal = pose.normal.transform(new Vector3f(x, y, z)).normalize();
        int offset = vertexStart + format.offsetOf(VertexFormat.Element.NORMAL);
        memory.put(offset, (byte) (normal.x * 127.0F)).put(offset + 1, (byte) (normal.y * 127.0F)).put(offset + 2, (byte) (normal.z * 127.0F));
        return this;
    }

    @Override
    public class_4588 method_75298(float width) {
        memory.putFloat(vertexStart + format.offsetOf(VertexFormat.Element.LINE_WIDTH), width);
        return this;
    }

    /**
     * Returns a buffer even when no vertex was written; the real builder's end throws on an empty
     * buffer.
     */
    public class_9801 method_60800() {
        ByteBuffer vertices = memory.slice(0, vertexCount * stride).order(memory.order());
        return new class_9801(new class_9801.class_4574(format, vertexCount, vertexCount, mode), vertices);
    }
}
