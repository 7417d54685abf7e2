// Stand-in for the host: blaze3d's render pass; it records the lines it draws for the launcher's frame output.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_310;

public final class RenderPass implements AutoCloseable {
    private final String label;
    private final List<String> lines = new ArrayList<>();
    private RenderPipeline pipeline;
    private GpuBuffer vertexBuffer;
    private GpuBuffer indexBuffer;

    RenderPass(String label) {
        this.label = label;
    }

    public void setPipeline(RenderPipeline pipeline) {
        this.pipeline = pipeline;
    }

    /** The recorded lines are already in camera space, so no uniform is read back. */
    public void setUniform(String name, GpuBufferSlice value) {
    }

    public void setVertexBuffer(int slot, GpuBuffer buffer) {
        this.vertexBuffer = buffer;
    }

    public void setIndexBuffer(GpuBuffer buffer, VertexFormat.class_5595 indexType) {
        this.indexBuffer = buffer;
    }

    /** Reads each line back through the index buffer: its two end points and the first one's colour. */
    public void drawIndexed(int baseVertex, int firstIndex, int indexCount, int instanceCount) {
        VertexFormat format = pipeline.getVertexFormat();
        int stride = format.getVertexSize();
        int position = format.offsetOf(VertexFormat.Element.POSITION);
        int color = format.offsetOf(VertexFormat.Element.COLOR);
        ByteBuffer vertices = vertexBuffer.memory();

        for (int index = firstIndex; index + 1 < firstIndex + indexCount; index += 2) {
            int start = (baseVertex + indexBuffer.memory().getInt(index * Integer.BYTES)) * stride;
            int end = (baseVertex + indexBuffer.memory().getInt((index + 1) * Integer.BYTES)) * stride;
            int argb = (vertices.get(start + color + 3) & 0xFF) << 24
                    | (vertices.get(start + color) & 0xFF) << 16
                    | (vertices.get(start + color + 1) & 0xFF) << 8
                    | (vertices.get(start + color + 2) & 0xFF);
            lines.add(point(vertices, start + position) + "->" + point(vertices, end + position) + String.format(" #%08X", argb));
        }
    }

    private static String point(ByteBuffer vertices, int offset) {
        return "(" + number(vertices.getFloat(offset)) + "," + number(vertices.getFloat(offset + 4)) + "," + number(vertices.getFloat(offset + 8)) + ")";
    }

    private static String number(float value) {
        return BigDecimal.valueOf(Math.round(value * 1000.0D) / 1000.0D).stripTrailingZeros().toPlainString();
    }

    @Override
    public void close() {
        class_310.method_1551().frameLog.add("pass " + label + " " + pipeline.getLocation() + " " + pipeline.getDepthTestFunction()
                + " lines=" + lines.size() + (lines.isEmpty() ? "" : " first=" + lines.get(0)));
    }
}
