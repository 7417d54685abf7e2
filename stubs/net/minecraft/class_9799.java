// Stand-in for the host: BufferAllocator, a direct byte buffer that vertex builders write into.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class class_9799 implements AutoCloseable {
    private ByteBuffer memory;

    public class_9799(int size) {
        this.memory = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
    }

    ByteBuffer memory() {
        if (memory == null) {
            throw new IllegalStateException("Buffer allocator is closed");
        }
        return memory;
    }

    @Override
    public void close() {
        memory = null;
    }
}
