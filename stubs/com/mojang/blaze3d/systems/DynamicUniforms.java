// Stand-in for the host: blaze3d's per-draw uniform writer.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import java.nio.ByteBuffer;

import org.joml.Matrix4fc;
import org.joml.Vector3fc;
import org.joml.Vector4fc;

public final class DynamicUniforms {
    private static final int SIZE = 160;

    /** Writes model view, colour modulator, model offset and texture matrix into a fresh uniform block. */
    public GpuBufferSlice method_71106(Matrix4fc modelView, Vector4fc colorModulator, Vector3fc modelOffset, Matrix4fc textureMatrix) {
        GpuBuffer block = new GpuBuffer(SIZE);
        ByteBuffer data = block.memory();
        modelView.get(0, data);
        colorModulator.get(64, data);
        modelOffset.get(80, data);
        textureMatrix.get(96, data);
        return block.slice(0, SIZE);
    }
}
