// Stand-in for the host: blaze3d's GPU device, which hands out command encoders.
package com.mojang.blaze3d.systems;

public final class GpuDevice {
    public CommandEncoder createCommandEncoder() {
        return new CommandEncoder();
    }
}
