// Stand-in for the host: blaze3d's GPU buffer, here memory in a direct ByteBuffer.
package com.mojang.blaze3d.buffers;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class GpuBuffer {
    private final ByteBuffer data;

    public GpuBuffer(int size) {
        this.data = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    /** The buffer's whole memory, as the device sees it. */
    public ByteBuffer memory() {
        return data;
    }

    public GpuBufferSlice slice(long offset, long length) {
        if (offset < 0 || length < 0 || offset + length > data.capacity()) {
            throw new IndexOutOfBoundsException("Slice " + offset + "+" + length + " is outside a buffer of " + data.capacity() + " bytes");
        }
        return new GpuBufferSlice(this, offset, length);
    }

    public static final class MappedView implements AutoCloseable {
        private final ByteBuffer data;

        public MappedView(ByteBuffer data) {
            this.data = data;
        }

        public ByteBuffer data() {
            return data;
        }

        @Override
        public void close() {
        }
    }
}
