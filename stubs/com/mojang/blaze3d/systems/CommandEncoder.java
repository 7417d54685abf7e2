// Stand-in for the host: blaze3d's command encoder, mapping buffers and opening render passes.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.buffers.GpuBuffer;
import com.mojang.blaze3d.buffers.GpuBufferSlice;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.nio.ByteBuffer;
import java.util.OptionalDouble;
import java.util.OptionalInt;
import java.util.function.Supplier;

public final class CommandEncoder {
    public GpuBuffer.MappedView mapBuffer(GpuBufferSlice slice, boolean read, boolean write) {
        ByteBuffer view = slice.buffer().memory().slice((int) slice.offset(), (int) slice.length());
        return new GpuBuffer.MappedView(view.order(slice.buffer().memory().order()));
    }

    public RenderPass createRenderPass(
            Supplier<String> label,
            GpuTextureView colorTexture,
            OptionalInt clearColor,
            GpuTextureView depthTexture,
            OptionalDouble clearDepth
    ) {
        return new RenderPass(label.get());
    }
}
