// Stand-in for the host: blaze3d's RenderSystem, the entry to the device, index buffers and uniforms.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.EnumMap;
import java.util.Map;

import org.joml.Matrix4f;
import org.joml.Matrix4fc;

public final class RenderSystem {
    private static final GpuDevice DEVICE = new GpuDevice();
    private static final DynamicUniforms DYNAMIC_UNIFORMS = new DynamicUniforms();
    private static final Matrix4f MODEL_VIEW = new Matrix4f();
    private static final Map<VertexFormat.class_5596, class_5590> SEQUENTIAL_BUFFERS = new EnumMap<>(VertexFormat.class_5596.class);

    private RenderSystem() {
    }

    public static GpuDevice getDevice() {
        return DEVICE;
    }

    public static class_5590 getSequentialBuffer(VertexFormat.class_5596 mode) {
        return SEQUENTIAL_BUFFERS.computeIfAbsent(mode, ignored -> new class_5590());
    }

    public static DynamicUniforms getDynamicUniforms() {
        return DYNAMIC_UNIFORMS;
    }

    public static Matrix4fc getModelViewMatrix() {
        return MODEL_VIEW;
    }

    /**
     * Empty in this stub, whereas Minecraft binds its shared default uniform buffers, such as
     * projection and fog, to the pass.
     */
    public static void bindDefaultUniforms(RenderPass pass) {
    }

    /** ShapeIndexBuffer: the indices 0, 1, 2, ... grown on demand. */
    public static final class class_5590 {
        private GpuBuffer buffer = new GpuBuffer(0);

        public GpuBuffer method_68274(int count) {
            if (count * Integer.BYTES > buffer.memory().capacity()) {
                buffer = new GpuBuffer(count * Integer.BYTES);
                for (int index = 0; index < count; index++) {
                    buffer.memory().putInt(index * Integer.BYTES, index);
                }
            }
            return buffer;
        }

        /**
         * Always INT here, whereas Minecraft's shape index buffer starts with 16-bit indices and
         * widens them only as it grows.
         */
        public VertexFormat.class_5595 method_31924() {
            return VertexFormat.class_5595.INT;
        }
    }
}
