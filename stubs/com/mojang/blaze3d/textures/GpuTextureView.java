// Stand-in for the host: blaze3d's texture view, a plain object for a framebuffer attachment.
package com.mojang.blaze3d.textures;

public final class GpuTextureView {
}
