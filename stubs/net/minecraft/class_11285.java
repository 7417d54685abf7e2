// Stand-in for the host: MappableRingBuffer, a few GPU buffers of one size used in turn.
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBuffer;

import java.util.Arrays;
import java.util.function.Supplier;

public class class_11285 implements AutoCloseable {
    private static final int BUFFER_COUNT = 3;

    private final GpuBuffer[] buffers = new GpuBuffer[BUFFER_COUNT];
    private final int size;
    private int current;

    public class_11285(Supplier<String> label, int usage, int size) {
        this.size = size;
        for (int i = 0; i < BUFFER_COUNT; i++) {
            buffers[i] = new GpuBuffer(size);
        }
    }

    public int method_71312() {
        return size;
    }

    public GpuBuffer method_71119() {
        return buffers[current];
    }

    public void method_71121() {
        current = (current + 1) % BUFFER_COUNT;
    }

    @Override
    public void close() {
        // Only drops the references here, whereas Minecraft's ring buffer closes each GPU buffer.
        Arrays.fill(buffers, null);
    }
}
